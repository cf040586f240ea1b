/*
 * Defines a proto3 message with no declared fields; its Wire adapter stores every tag it reads as
 * unknown-field bytes and writes them back unchanged. Those bytes make up the whole message, so
 * they alone set its encoded size, equality and hash, and redaction clears them to give an empty
 * message.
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
 * Metadata sent with the last part of a response.
 */
public class FinalMetadata(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FinalMetadata, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; instances come only from the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FinalMetadata) return false
    // Only the retained bytes are compared, so two default instances are equal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Computed on first use and cached; 0 doubles as the not-yet-computed marker.
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Nothing is appended, so the output is always FinalMetadata{}.
    return result.joinToString(prefix = "FinalMetadata{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): FinalMetadata = FinalMetadata(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FinalMetadata> = object : ProtoAdapter<FinalMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      FinalMetadata::class,
      "type.googleapis.com/pellevo.FinalMetadata",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: FinalMetadata): Int {
        // The size is the unknown bytes' length, which is zero for a default instance.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FinalMetadata) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: FinalMetadata) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): FinalMetadata {
        // With no declared tags, every field read is kept as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return FinalMetadata(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes yields a message equal to a default one.
      public override fun redact(`value`: FinalMetadata): FinalMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
