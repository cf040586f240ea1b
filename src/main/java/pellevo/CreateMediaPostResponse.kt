/*
 * Holds an optional MediaPost on tag 1 as a proto3 message, plus any unrecognized wire bytes in
 * unknownFields. The companion ADAPTER sizes, encodes, decodes and redacts it, handing the nested
 * post to MediaPost.ADAPTER at each step, so the post's own wire form comes from that adapter.
 * equals, hashCode and toString also defer to the post's own methods.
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
 * Null means no post; the adapter then writes nothing for tag 1.
 */
public class CreateMediaPostResponse(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.MediaPost#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val post: MediaPost? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateMediaPostResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(post: MediaPost? = this.post, unknownFields: ByteString = this.unknownFields):
      CreateMediaPostResponse = CreateMediaPostResponse(post, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateMediaPostResponse) return false
    // Unknown bytes count toward equality, so matching posts alone do not make two responses
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (post != other.post) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base Message; 0 means not computed yet, so a true hash of 0 is recomputed each
    // call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The nested post adds its own hashCode, or 0 when null, on top of the unknown-bytes hash
      // times 37.
      result = result * 37 + (post?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Prints the post through its own toString only when present; an empty response prints as
    // CreateMediaPostResponse{}.
    if (post != null) result += """post=$post"""
    return result.joinToString(prefix = "CreateMediaPostResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateMediaPostResponse> = object :
        ProtoAdapter<CreateMediaPostResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateMediaPostResponse::class, 
      "type.googleapis.com/pellevo.CreateMediaPostResponse", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      override fun encodedSize(`value`: CreateMediaPostResponse): Int {
        var size = value.unknownFields.size
        if (value.post != null) size += MediaPost.ADAPTER.encodedSizeWithTag(1, value.post)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateMediaPostResponse) {
        if (value.post != null) MediaPost.ADAPTER.encodeWithTag(writer, 1, value.post)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first because the reverse writer fills its buffer from the end, leaving
      // them last in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateMediaPostResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.post != null) MediaPost.ADAPTER.encodeWithTag(writer, 1, value.post)
      }

      override fun decode(reader: ProtoReader): CreateMediaPostResponse {
        var post: MediaPost? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier post rather than merging into it.
            1 -> post = MediaPost.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateMediaPostResponse(
          post = post,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested post with MediaPost.ADAPTER and drops this message's unknown bytes.
      override fun redact(`value`: CreateMediaPostResponse): CreateMediaPostResponse = value.copy(
        post = value.post?.let(MediaPost.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
