/*
 * Defines the response to an admin media-post creation, which holds an optional `MediaPost`, and
 * its protobuf codec. The companion `ADAPTER` sizes, writes and reads the single nested field, and
 * keeps unrecognised tags in `unknownFields`. `encodedSize` and both `encode` overloads all skip a
 * null `post`, so the computed size matches the written bytes. Redaction goes into the nested post
 * through `MediaPost.ADAPTER`.
 */
package pellevo

import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

/**
 * A null `post` means "absent", and nothing is written for it.
 */
public class CreateMediaPostAdminResponse(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.MediaPost#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val post: MediaPost? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateMediaPostAdminResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(post: MediaPost? = this.post, unknownFields: ByteString = this.unknownFields):
      CreateMediaPostAdminResponse = CreateMediaPostAdminResponse(post, unknownFields)

  /**
   * Equality includes the preserved unknown bytes as well as `post`.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateMediaPostAdminResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (post != other.post) return false
    return true
  }

  /**
   * The hash is cached as in the request class. A real hash of 0 is simply recomputed on each
   * call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (post?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * With no post the output is just `CreateMediaPostAdminResponse{}`. Otherwise the post's own
   * `toString` is embedded.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (post != null) result += """post=$post"""
    return result.joinToString(prefix = "CreateMediaPostAdminResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<CreateMediaPostAdminResponse> = object :
        ProtoAdapter<CreateMediaPostAdminResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateMediaPostAdminResponse::class, 
      "type.googleapis.com/pellevo.CreateMediaPostAdminResponse", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      // `encodedSizeWithTag` counts the tag, the length prefix and the nested message's bytes.
      // This matches what `encodeWithTag` writes.
      public override fun encodedSize(`value`: CreateMediaPostAdminResponse): Int {
        var size = value.unknownFields.size
        if (value.post != null) size += MediaPost.ADAPTER.encodedSizeWithTag(1, value.post)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CreateMediaPostAdminResponse) {
        if (value.post != null) MediaPost.ADAPTER.encodeWithTag(writer, 1, value.post)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because the reverse writer prepends. This places them
      // after field 1 in the final output.
      public override fun encode(writer: ReverseProtoWriter, `value`: CreateMediaPostAdminResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.post != null) MediaPost.ADAPTER.encodeWithTag(writer, 1, value.post)
      }

      public override fun decode(reader: ProtoReader): CreateMediaPostAdminResponse {
        var post: MediaPost? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 decodes a fresh `MediaPost` that replaces any earlier one,
            // rather than merging with it.
            1 -> post = MediaPost.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateMediaPostAdminResponse(
          post = post,
          unknownFields = unknownFields
        )
      }

      // The nested post is redacted by its own adapter and a null post stays null. The unknown
      // bytes are dropped in both cases.
      public override fun redact(`value`: CreateMediaPostAdminResponse): CreateMediaPostAdminResponse =
          value.copy(
        post = value.post?.let(MediaPost.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
