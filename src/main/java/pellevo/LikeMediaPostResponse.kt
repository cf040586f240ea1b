/*
 * Models a proto3 response message with no declared fields; it carries only unknownFields, with a
 * companion ADAPTER for protobuf encoding. Decoding routes every tag to readUnknownField and
 * encoding writes those bytes back verbatim, so any fields a sender includes survive a round trip
 * even though none are read here.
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

public class LikeMediaPostResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LikeMediaPostResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): LikeMediaPostResponse =
      LikeMediaPostResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LikeMediaPostResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached: the hash is recomputed from the unknown bytes on each call, and equal bytes give
   * equal hashes, as equals requires.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Constant output; the unknown bytes are never printed.
   */
  override fun toString(): String = "LikeMediaPostResponse{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LikeMediaPostResponse> =
        object : ProtoAdapter<LikeMediaPostResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      LikeMediaPostResponse::class, 
      "type.googleapis.com/pellevo.LikeMediaPostResponse", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      // The size is just the retained unknown bytes; with none, the encoded message is 0 bytes
      // long.
      override fun encodedSize(`value`: LikeMediaPostResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LikeMediaPostResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: LikeMediaPostResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LikeMediaPostResponse {
        // Every tag, whatever its number, goes into unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return LikeMediaPostResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction drops all retained bytes, leaving a message that encodes to nothing.
      override fun redact(`value`: LikeMediaPostResponse): LikeMediaPostResponse =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
