/*
 * Defines a protobuf message with no named fields, whose only content is unknownFields, which the
 * companion ADAPTER reads and writes byte for byte. A decoded message therefore re-encodes to the
 * bytes of the tags it did not recognize, and an empty one encodes to zero bytes.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class UnlikeMediaPostResponse(unknownFields: ByteString = ByteString.EMPTY) :
    Message<UnlikeMediaPostResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields): UnlikeMediaPostResponse =
      UnlikeMediaPostResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnlikeMediaPostResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the types with fields, this hash is not cached and is just the hash of unknownFields.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The list stays empty, so the result is always UnlikeMediaPostResponse{} whatever unknownFields
   * holds.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "UnlikeMediaPostResponse{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UnlikeMediaPostResponse> = object :
        ProtoAdapter<UnlikeMediaPostResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnlikeMediaPostResponse::class, 
      "type.googleapis.com/pellevo.UnlikeMediaPostResponse", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      override fun encodedSize(value: UnlikeMediaPostResponse): Int =
          value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: UnlikeMediaPostResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: UnlikeMediaPostResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UnlikeMediaPostResponse {
        // Every tag is unknown to this type, so each one goes straight to readUnknownField and is
        // collected.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return UnlikeMediaPostResponse(
          unknownFields = unknownFields
        )
      }

      // Clearing unknownFields leaves an instance equal to an empty response.
      override fun redact(value: UnlikeMediaPostResponse): UnlikeMediaPostResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
