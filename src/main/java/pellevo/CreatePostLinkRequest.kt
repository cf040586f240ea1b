/*
 * Holds a proto3 request to link a post: a non-null post_id string plus optional source and
 * platform strings, with unrecognized wire bytes kept in unknownFields. The companion ADAPTER
 * writes and reads tags 1 to 3, with two encode overloads that must produce identical bytes, and
 * redact drops only the unknown bytes. post_id and the other two strings mark absence differently,
 * which matters when a caller needs to tell an empty value from a missing one.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * post_id defaults to the empty string, so empty and absent look the same after a round trip;
 * source and platform use null for absent, so an empty string there is still sent.
 */
public class CreatePostLinkRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "postId",
    schemaIndex = 0,
  )
  public val post_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val source: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  public val platform: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreatePostLinkRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws; the ERROR-level deprecation blocks Kotlin calls at compile time, leaving copy
   * as the way to change fields.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    post_id: String = this.post_id,
    source: String? = this.source,
    platform: String? = this.platform,
    unknownFields: ByteString = this.unknownFields,
  ): CreatePostLinkRequest = CreatePostLinkRequest(post_id, source, platform, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreatePostLinkRequest) return false
    // Unknown bytes count toward equality as well.
    if (unknownFields != other.unknownFields) return false
    if (post_id != other.post_id) return false
    if (source != other.source) return false
    if (platform != other.platform) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base Message; 0 means not computed yet, so a hash that truly is 0 is
    // recomputed each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + post_id.hashCode()
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // post_id is always printed, even when empty; source and platform only when non-null.
    result += """post_id=${sanitize(post_id)}"""
    if (source != null) result += """source=${sanitize(source)}"""
    if (platform != null) result += """platform=${sanitize(platform)}"""
    return result.joinToString(prefix = "CreatePostLinkRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreatePostLinkRequest> = object :
        ProtoAdapter<CreatePostLinkRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreatePostLinkRequest::class, 
      "type.googleapis.com/pellevo.CreatePostLinkRequest", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      override fun encodedSize(`value`: CreatePostLinkRequest): Int {
        var size = value.unknownFields.size
        // Example: with post_id and source both empty, tag 1 adds 0 bytes but tag 2 adds 2 (one
        // key byte, one zero length byte), because only post_id is checked against empty.
        if (value.post_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.post_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.source)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.platform)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreatePostLinkRequest) {
        if (value.post_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.post_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.platform)
        writer.writeBytes(value.unknownFields)
      }

      // Same bytes as the forward encode, written back to front: unknown bytes first, then tags 3,
      // 2, 1.
      override fun encode(writer: ReverseProtoWriter, `value`: CreatePostLinkRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.platform)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source)
        if (value.post_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.post_id)
      }

      override fun decode(reader: ProtoReader): CreatePostLinkRequest {
        var post_id: String = ""
        var source: String? = null
        var platform: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A missing tag 1 leaves post_id empty, matching the encoder skipping an empty
            // post_id.
            1 -> post_id = ProtoAdapter.STRING.decode(reader)
            2 -> source = ProtoAdapter.STRING.decode(reader)
            3 -> platform = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreatePostLinkRequest(
          post_id = post_id,
          source = source,
          platform = platform,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are dropped; post_id, source and platform stay unchanged.
      override fun redact(`value`: CreatePostLinkRequest): CreatePostLinkRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
