/*
 * An empty reply that still round-trips through protobuf via the companion ADAPTER. It declares no
 * fields, so decode stores every tag it meets as unknown bytes. encode and encodedSize then emit
 * exactly those bytes, which means a default instance encodes to zero bytes.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

// Media post deletion
public class DeleteMediaPostResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteMediaPostResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError, so use copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): DeleteMediaPostResponse =
      DeleteMediaPostResponse(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteMediaPostResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached here. It is just the hash of the unknown bytes, which equals also
   * compares.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * With nothing to list, this always yields DeleteMediaPostResponse{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "DeleteMediaPostResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<DeleteMediaPostResponse> = object :
        ProtoAdapter<DeleteMediaPostResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteMediaPostResponse::class, 
      "type.googleapis.com/pellevo.DeleteMediaPostResponse", 
      PROTO_3, 
      null, 
      "media.proto"
    ) {
      // The size is the unknown byte count alone, which is 0 for a default instance.
      public override fun encodedSize(`value`: DeleteMediaPostResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeleteMediaPostResponse): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: DeleteMediaPostResponse):
          Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): DeleteMediaPostResponse {
        // Every tag goes to readUnknownField, so all incoming fields end up in unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return DeleteMediaPostResponse(
          unknownFields = unknownFields
        )
      }

      // Clearing unknownFields leaves an instance equal to DeleteMediaPostResponse().
      public override fun redact(`value`: DeleteMediaPostResponse): DeleteMediaPostResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
