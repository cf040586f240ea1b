/*
 * Wraps the HD media URL returned for an upscale and converts it to and from protobuf bytes with
 * the companion ADAPTER. The URL follows proto3 identity rules: the empty string is skipped on
 * encode and is also what a missing tag decodes to, so the two cannot be told apart. Any other tag
 * read during decode is preserved in unknownFields and re-emitted after the URL. Those bytes also
 * take part in equality and hashing, so two responses with the same URL but different extra bytes
 * are unequal.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class UpscaleVideoResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "hdMediaUrl",
    schemaIndex = 0
  )
  val hd_media_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpscaleVideoResponse, Nothing>(ADAPTER, unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpscaleVideoResponse> = object : ProtoAdapter<UpscaleVideoResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpscaleVideoResponse::class, 
      "type.googleapis.com/pellevo.UpscaleVideoResponse", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      @Override
      override fun encodedSize(value: UpscaleVideoResponse): Int {
        var size = value.unknownFields.size
        // The empty check must match the one in both encode methods, or the reported size would
        // disagree with the bytes actually written.
        if (value.hd_media_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hd_media_url)
        return size
      }

      @Override
      override fun encode(writer: ProtoWriter, value: UpscaleVideoResponse) {
        if (value.hd_media_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hd_media_url)
        writer.writeBytes(value.unknownFields)
      }

      @Override
      override fun encode(writer: ReverseProtoWriter, value: UpscaleVideoResponse) {
        // The reverse writer builds output back to front, so writing unknownFields before the URL
        // keeps them after it in the final bytes.
        writer.writeBytes(value.unknownFields)
        if (value.hd_media_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hd_media_url)
      }

      @Override
      override fun decode(reader: ProtoReader): UpscaleVideoResponse {
        var hd_media_url: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier value, leaving the last URL seen.
            1 -> hd_media_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpscaleVideoResponse(
          hd_media_url = hd_media_url,
          unknownFields = unknownFields
        )
      }

      // Redaction only strips unknownFields. hd_media_url is kept, since its WireField carries no
      // redaction marking.
      @Override
      override fun redact(value: UpscaleVideoResponse): UpscaleVideoResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  @Override
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  @Override
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpscaleVideoResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (hd_media_url != other.hd_media_url) return false
    return true
  }

  @Override
  override fun hashCode(): Int {
    var result = hashCode
    // A cached 0 is read as not yet computed. For example, an empty URL with empty unknownFields
    // may hash to 0 and be recomputed each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + hd_media_url.hashCode()
      hashCode = result
    }
    return result
  }

  @Override
  override fun toString(): String = buildList {
    add("hd_media_url=${sanitize(hd_media_url)}")
  }.joinToString(prefix = "UpscaleVideoResponse{", separator = ", ", postfix = "}")

  fun copy(hd_media_url: String = this.hd_media_url, unknownFields: ByteString = this.unknownFields): UpscaleVideoResponse =
    UpscaleVideoResponse(hd_media_url, unknownFields)
}
