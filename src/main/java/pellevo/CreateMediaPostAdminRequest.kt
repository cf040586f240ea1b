/*
 * Defines the request message for creating a media post as an admin, and its protobuf codec. The
 * message has three fields: a media type, a media URL and an original post id. The companion
 * `ADAPTER` is handed to the `Message` base class and does all wire work. `encodedSize` and both
 * `encode` overloads must skip exactly the same fields, so the computed size matches the written
 * bytes. `decode` rebuilds an instance field by field and keeps unrecognised tags in
 * `unknownFields`, so they survive a decode/encode round trip.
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
import com.squareup.wire.internal.sanitize

/**
 * `media_type` defaults to `MEDIA_POST_TYPE_INVALID`, and that value is never put on the wire. The
 * two strings use null for "absent". An empty string is not null, so it is still encoded.
 */
public class CreateMediaPostAdminRequest(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.MediaPostType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mediaType",
    schemaIndex = 0,
  )
  public val media_type: MediaPostType = MediaPostType.MEDIA_POST_TYPE_INVALID,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "mediaUrl",
    schemaIndex = 1,
  )
  public val media_url: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "originalPostId",
    schemaIndex = 2,
  )
  public val original_post_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateMediaPostAdminRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so instances are made through the constructor or `copy` instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    media_type: MediaPostType = this.media_type,
    media_url: String? = this.media_url,
    original_post_id: String? = this.original_post_id,
    unknownFields: ByteString = this.unknownFields,
  ): CreateMediaPostAdminRequest = CreateMediaPostAdminRequest(media_type, media_url, original_post_id,
      unknownFields)

  /**
   * `unknownFields` takes part in equality. Two requests with the same three fields but different
   * preserved unknown bytes are therefore unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateMediaPostAdminRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (media_type != other.media_type) return false
    if (media_url != other.media_url) return false
    if (original_post_id != other.original_post_id) return false
    return true
  }

  /**
   * The result is cached in the inherited `hashCode` field, with 0 meaning "not yet computed". A
   * message whose hash really is 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + media_type.hashCode()
      result = result * 37 + (media_url?.hashCode() ?: 0)
      result = result * 37 + (original_post_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * `media_type` is always printed, even when it is the invalid default. Null strings are left
   * out, and present ones go through `sanitize` before printing.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """media_type=$media_type"""
    if (media_url != null) result += """media_url=${sanitize(media_url)}"""
    if (original_post_id != null) result += """original_post_id=${sanitize(original_post_id)}"""
    return result.joinToString(prefix = "CreateMediaPostAdminRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<CreateMediaPostAdminRequest> = object :
        ProtoAdapter<CreateMediaPostAdminRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateMediaPostAdminRequest::class, 
      "type.googleapis.com/pellevo.CreateMediaPostAdminRequest", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      // Example: an `INVALID` type with both strings null gives a size of just
      // `unknownFields.size`. This is because the enum is skipped and null values add nothing.
      public override fun encodedSize(`value`: CreateMediaPostAdminRequest): Int {
        var size = value.unknownFields.size
        if (value.media_type != MediaPostType.MEDIA_POST_TYPE_INVALID) size +=
            MediaPostType.ADAPTER.encodedSizeWithTag(1, value.media_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.media_url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.original_post_id)
        return size
      }

      // Fields are written in tag order 1, 2, 3, followed by the raw unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: CreateMediaPostAdminRequest) {
        if (value.media_type != MediaPostType.MEDIA_POST_TYPE_INVALID) MediaPostType.ADAPTER.encodeWithTag(writer,
            1, value.media_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.media_url)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.original_post_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front. Calling the steps in the opposite order
      // therefore gives the same byte layout as the forward `encode`.
      public override fun encode(writer: ReverseProtoWriter, `value`: CreateMediaPostAdminRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.original_post_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.media_url)
        if (value.media_type != MediaPostType.MEDIA_POST_TYPE_INVALID) MediaPostType.ADAPTER.encodeWithTag(writer,
            1, value.media_type)
      }

      public override fun decode(reader: ProtoReader): CreateMediaPostAdminRequest {
        var media_type: MediaPostType = MediaPostType.MEDIA_POST_TYPE_INVALID
        var media_url: String? = null
        var original_post_id: String? = null
        // `forEachTag` runs the block once per field read and returns the bytes gathered by
        // `readUnknownField`/`addUnknownField`. If a tag repeats, the later value replaces the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching `MediaPostType` constant is kept as a varint unknown
            // field, so re-encoding still emits it. `media_type` keeps whatever value it had
            // before.
            1 -> try {
              media_type = MediaPostType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> media_url = ProtoAdapter.STRING.decode(reader)
            3 -> original_post_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateMediaPostAdminRequest(
          media_type = media_type,
          media_url = media_url,
          original_post_id = original_post_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared. The media URL and original post id are kept unchanged.
      public override fun redact(`value`: CreateMediaPostAdminRequest): CreateMediaPostAdminRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
