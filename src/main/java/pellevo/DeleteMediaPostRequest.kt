/*
 * Carries the id of a media post to delete and maps it to and from protobuf bytes through the
 * companion ADAPTER, which the constructor hands to Message. decode gathers field 1 and any
 * unknown tags from a ProtoReader. encodedSize and both encode methods write them back, skipping
 * an empty id. equals and the cached hashCode cover both the id and the kept unknown bytes.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * An empty id is the proto3 default: it is not written, and input with no tag 1 decodes to "".
 */
public class DeleteMediaPostRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteMediaPostRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so use copy to get a changed message.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Called with no arguments, this gives a separate but equal instance.
   */
  public fun copy(id: String = this.id, unknownFields: ByteString = this.unknownFields):
      DeleteMediaPostRequest = DeleteMediaPostRequest(id, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteMediaPostRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  /**
   * A stored 0 marks the cache as empty, so a hash of exactly 0 is computed again on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is shown even when it is empty.
    result += """id=${sanitize(id)}"""
    return result.joinToString(prefix = "DeleteMediaPostRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @kotlin.jvm.JvmField
    public val ADAPTER: ProtoAdapter<DeleteMediaPostRequest> = object :
        ProtoAdapter<DeleteMediaPostRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteMediaPostRequest::class, 
      "type.googleapis.com/pellevo.DeleteMediaPostRequest", 
      PROTO_3, 
      null, 
      "media.proto"
    ) {
      public override fun encodedSize(`value`: DeleteMediaPostRequest): Int {
        var size = value.unknownFields.size
        // For example, id "p1" costs 1 key byte, 1 length byte and 2 data bytes, which makes 4,
        // plus unknownFields.size.
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeleteMediaPostRequest): Unit {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // The calls come in reverse order because this writer prepends. The output still reads field
      // 1 followed by the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: DeleteMediaPostRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): DeleteMediaPostRequest {
        var id: String = ""
        // Other tags are kept as unknown bytes, not rejected. If tag 1 repeats, the last id read
        // is kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteMediaPostRequest(
          id = id,
          unknownFields = unknownFields
        )
      }

      // The id is kept and only unknownFields is cleared.
      public override fun redact(`value`: DeleteMediaPostRequest): DeleteMediaPostRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
