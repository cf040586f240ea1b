/*
 * Holds one optional MediaPost and converts it to and from protobuf bytes through the companion
 * ADAPTER. Construction, copy and decode all go through the primary constructor, which keeps the
 * bytes of unrecognised tags in unknownFields so a decode followed by an encode writes them back
 * out. encodedSize and both encode methods must agree on what gets written: the post under tag 1
 * only when it is non-null, plus the retained unknown bytes. equals and hashCode compare the post
 * and those unknown bytes, and hashCode caches its result in the base Message.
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
import okio.ByteString

class GetMediaPostResponse(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.MediaPost#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val post: MediaPost? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetMediaPostResponse, Nothing>(ADAPTER, unknownFields) {
  @Suppress("DEPRECATION")
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers, so changed instances are made
   * with copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(post: MediaPost? = this.post, unknownFields: ByteString = this.unknownFields): GetMediaPostResponse = GetMediaPostResponse(post, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMediaPostResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (post != other.post) return false
    return true
  }

  public override fun hashCode(): Int {
    // A stored 0 means "not computed yet", so a message whose real hash is 0 is recomputed on
    // every call; otherwise the cached value is returned directly.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (post?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null post is left out, so an empty response prints as GetMediaPostResponse{}.
    if (post != null) result += """post=$post"""
    return result.joinToString(prefix = "GetMediaPostResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetMediaPostResponse> = object :
        ProtoAdapter<GetMediaPostResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetMediaPostResponse::class, 
      "type.googleapis.com/pellevo.GetMediaPostResponse", 
      PROTO_3, 
      null, 
      "media.proto"
    ) {
      public override fun encodedSize(`value`: GetMediaPostResponse): Int {
        // Starts from the length of the retained unknown bytes, because both encode methods append
        // them after the known field.
        var size = value.unknownFields.size
        if (value.post != null) size += MediaPost.ADAPTER.encodedSizeWithTag(1, value.post)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetMediaPostResponse) {
        if (value.post != null) MediaPost.ADAPTER.encodeWithTag(writer, 1, value.post)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter builds output from the end backwards, so the steps run in the
      // opposite order to produce the same bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetMediaPostResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.post != null) MediaPost.ADAPTER.encodeWithTag(writer, 1, value.post)
      }

      public override fun decode(reader: ProtoReader): GetMediaPostResponse {
        var post: MediaPost? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
            // If tag 1 occurs more than once, each occurrence replaces the earlier value and the
            // last one wins.
            1 -> post = MediaPost.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetMediaPostResponse(
          post = post,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested post through MediaPost's own adapter and drops the unknown bytes, which
      // could hold fields the redaction rules do not cover.
      public override fun redact(`value`: GetMediaPostResponse): GetMediaPostResponse = value.copy(
        post = value.post?.let(MediaPost.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
