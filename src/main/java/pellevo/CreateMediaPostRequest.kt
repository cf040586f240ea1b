/*
 * Holds a proto3 request to create a media post: a MediaPostType plus optional media URL, original
 * post id and prompt strings, with unrecognized wire bytes kept in unknownFields. The companion
 * ADAPTER does all binary work: encodedSize and both encode overloads write fields by tag, decode
 * rebuilds an instance from a ProtoReader, and redact strips the unknown bytes. copy, equals,
 * hashCode, toString and every adapter method list the same fields, so a new constructor field
 * must be added to each of them.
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
 * Immutable; derive changed values with copy. media_type starts at MEDIA_POST_TYPE_INVALID, which
 * the adapter treats as the default and leaves off the wire, while the strings start null, meaning
 * absent.
 */
public class CreateMediaPostRequest(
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
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  public val prompt: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateMediaPostRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws AssertionError; the ERROR-level deprecation already stops Kotlin callers from
   * compiling a call, so use copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    media_type: MediaPostType = this.media_type,
    media_url: String? = this.media_url,
    original_post_id: String? = this.original_post_id,
    prompt: String? = this.prompt,
    unknownFields: ByteString = this.unknownFields,
  ): CreateMediaPostRequest = CreateMediaPostRequest(media_type, media_url, original_post_id,
      prompt, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateMediaPostRequest) return false
    // Preserved unknown bytes count toward equality, so two requests with equal known fields but
    // different unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (media_type != other.media_type) return false
    if (media_url != other.media_url) return false
    if (original_post_id != other.original_post_id) return false
    if (prompt != other.prompt) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base Message and 0 means not computed yet, so a message whose hash
    // really is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as result * 37 + hash, with null strings counting 0; for
      // unknown-bytes hash u and type hash t this step gives u*37+t, and Int overflow just wraps.
      result = result * 37 + media_type.hashCode()
      result = result * 37 + (media_url?.hashCode() ?: 0)
      result = result * 37 + (original_post_id?.hashCode() ?: 0)
      result = result * 37 + (prompt?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // media_type is always listed, even at its default; each string appears only when non-null and
    // goes through sanitize.
    result += """media_type=$media_type"""
    if (media_url != null) result += """media_url=${sanitize(media_url)}"""
    if (original_post_id != null) result += """original_post_id=${sanitize(original_post_id)}"""
    if (prompt != null) result += """prompt=${sanitize(prompt)}"""
    return result.joinToString(prefix = "CreateMediaPostRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateMediaPostRequest> = object :
        ProtoAdapter<CreateMediaPostRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateMediaPostRequest::class, 
      "type.googleapis.com/pellevo.CreateMediaPostRequest", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      // Counts exactly what encode writes: unknown bytes plus each present tagged field; a null
      // string adds nothing, and media_type adds nothing at its default.
      override fun encodedSize(`value`: CreateMediaPostRequest): Int {
        var size = value.unknownFields.size
        if (value.media_type != MediaPostType.MEDIA_POST_TYPE_INVALID) size +=
            MediaPostType.ADAPTER.encodedSizeWithTag(1, value.media_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.media_url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.original_post_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.prompt)
        return size
      }

      // Writes tags 1 to 4 in order, then appends the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: CreateMediaPostRequest) {
        if (value.media_type != MediaPostType.MEDIA_POST_TYPE_INVALID)
            MediaPostType.ADAPTER.encodeWithTag(writer, 1, value.media_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.media_url)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.original_post_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.prompt)
        writer.writeBytes(value.unknownFields)
      }

      // Builds the same bytes back to front, so fields go in reverse tag order and unknown bytes
      // first; the finished buffer still reads tag 1 first.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateMediaPostRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.prompt)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.original_post_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.media_url)
        if (value.media_type != MediaPostType.MEDIA_POST_TYPE_INVALID)
            MediaPostType.ADAPTER.encodeWithTag(writer, 1, value.media_type)
      }

      // Locals start at the proto3 defaults so absent tags keep them; if a tag repeats, its last
      // value wins.
      override fun decode(reader: ProtoReader): CreateMediaPostRequest {
        var media_type: MediaPostType = MediaPostType.MEDIA_POST_TYPE_INVALID
        var media_url: String? = null
        var original_post_id: String? = null
        var prompt: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              media_type = MediaPostType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number MediaPostType does not know leaves media_type as it was and is kept
              // as an unknown varint on tag 1, so re-encoding still carries it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> media_url = ProtoAdapter.STRING.decode(reader)
            3 -> original_post_id = ProtoAdapter.STRING.decode(reader)
            4 -> prompt = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateMediaPostRequest(
          media_type = media_type,
          media_url = media_url,
          original_post_id = original_post_id,
          prompt = prompt,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; all four known fields are kept as they are.
      override fun redact(`value`: CreateMediaPostRequest): CreateMediaPostRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
