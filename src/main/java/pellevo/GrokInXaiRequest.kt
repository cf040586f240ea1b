/*
 * Message with no declared fields: its whole content is the bytes it carries in unknownFields,
 * which the ADAPTER reads, writes and compares as one opaque block. Decoding keeps every tag it
 * meets, so any content survives a decode and re-encode unchanged, while redact empties it.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A request made from within a response.
 */
public class GrokInXaiRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GrokInXaiRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; make instances with the constructor or with copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GrokInXaiRequest) return false
    // Equality rests only on the unknown bytes: two empty instances are equal, and any differing
    // byte makes them unequal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // A cached 0 means not yet computed, so an instance whose hash comes out as 0 recomputes it on
    // each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The list stays empty, so the result is always the bare type name in braces, whatever bytes
    // the instance holds.
    return result.joinToString(prefix = "GrokInXaiRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): GrokInXaiRequest = GrokInXaiRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GrokInXaiRequest> = object : ProtoAdapter<GrokInXaiRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GrokInXaiRequest::class,
      "type.googleapis.com/pellevo.GrokInXaiRequest",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: GrokInXaiRequest): Int {
        var size = value.unknownFields.size
        // The size is just the unknown bytes, so an instance made with defaults encodes to zero
        // bytes.
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GrokInXaiRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GrokInXaiRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GrokInXaiRequest {
        // Every tag, whatever its number, falls to readUnknownField and is kept in order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GrokInXaiRequest(
          unknownFields = unknownFields
        )
      }

      // Redacting clears all content, which leaves an instance equal to a default-constructed one.
      public override fun redact(`value`: GrokInXaiRequest): GrokInXaiRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
