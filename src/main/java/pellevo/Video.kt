/*
 * Describes a video, with its URL, dimensions, duration and an optional thumbnail image, as a
 * proto3 message encoded by the companion ADAPTER. Scalar fields use OMIT_IDENTITY: an empty URL
 * or a zero number is never written, and decoding restores those defaults. As a result, an absent
 * field cannot be told apart from one set to its default. The thumbnail is nested and delegated to
 * Image.ADAPTER, both for encoding and for redaction. Unrecognised tags are kept in unknownFields
 * and re-emitted, and the hash is computed once and cached.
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

/**
 * Scalars default to "" or 0 instead of null, so readers never see a missing url or size, only the
 * default value.
 */
class Video(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val url: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val height: Int = 0,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val width: Int = 0,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "durationSeconds", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val duration_seconds: Int = 0,
    @field:WireField(tag = 5, adapter = "pellevo.Image#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val thumbnail: Image? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Video, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so changed instances are built with copy() instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unspecified parameters keep the current values, including unknownFields, so copy(width = 640)
   * alters only the width.
   */
  public fun copy(
    url: String = this.url,
    height: Int = this.height,
    width: Int = this.width,
    duration_seconds: Int = this.duration_seconds,
    thumbnail: Image? = this.thumbnail,
    unknownFields: ByteString = this.unknownFields,
  ): Video = Video(url, height, width, duration_seconds, thumbnail, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Video) return false
    // Unknown bytes count toward equality, so otherwise identical videos carrying different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (height != other.height) return false
    if (width != other.width) return false
    if (duration_seconds != other.duration_seconds) return false
    if (thumbnail != other.thumbnail) return false
    return true
  }

  override fun hashCode(): Int {
    // A 0 in the inherited hashCode field means not yet computed. A true hash of 0 is simply
    // recomputed each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      // The Int fields are added directly, not hashed. For example, with a prior result r and
      // height 720, the step gives r*37+720, wrapping on overflow.
      result = result * 37 + height
      result = result * 37 + width
      result = result * 37 + duration_seconds
      result = result * 37 + (thumbnail?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The url goes through sanitize before printing. Unlike the numbers, the thumbnail is shown
    // only when it is present.
    result += """url=${sanitize(url)}"""
    result += """height=$height"""
    result += """width=$width"""
    result += """duration_seconds=$duration_seconds"""
    if (thumbnail != null) result += """thumbnail=$thumbnail"""
    return result.joinToString(prefix = "Video{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Video> = object : ProtoAdapter<Video>(
      FieldEncoding.LENGTH_DELIMITED, 
      Video::class, 
      "type.googleapis.com/pellevo.Video", 
      Syntax.PROTO_3, 
      null, 
      "shop.proto"
    ) {
      // The checks mirror the encode methods exactly, because the computed size must match the
      // number of bytes written. Under standard protobuf varint rules, a negative height, width or
      // duration takes ten bytes.
      override fun encodedSize(value: Video): Int {
        var size = value.unknownFields.size
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        if (value.height != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.height)
        if (value.width != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.width)
        if (value.duration_seconds != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(4, value.duration_seconds)
        // A null thumbnail adds nothing. Otherwise, the nested image's size is wrapped with a tag
        // and length prefix.
        if (value.thumbnail != null) size += Image.ADAPTER.encodedSizeWithTag(5, value.thumbnail)
        return size
      }

      // Default-valued fields are skipped, so Video() encodes to just its unknown bytes, which is
      // zero bytes when there are none.
      override fun encode(writer: ProtoWriter, value: Video) {
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
        if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.width)
        if (value.duration_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.duration_seconds)
        if (value.thumbnail != null) Image.ADAPTER.encodeWithTag(writer, 5, value.thumbnail)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output from the back, so tags 5 down to 1 are written in
      // reverse to produce the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Video) {
        writer.writeBytes(value.unknownFields)
        if (value.thumbnail != null) Image.ADAPTER.encodeWithTag(writer, 5, value.thumbnail)
        if (value.duration_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.duration_seconds)
        if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.width)
        if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
      }

      // The locals start at the defaults, so omitted tags decode as "" or 0. A repeated tag keeps
      // its last value, and a repeated thumbnail replaces the earlier one rather than merging with
      // it.
      override fun decode(reader: ProtoReader): Video {
        var url: String = ""
        var height: Int = 0
        var width: Int = 0
        var duration_seconds: Int = 0
        var thumbnail: Image? = null
        // Tags other than 1 to 5 are read as unknown fields, and forEachTag returns their bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> height = ProtoAdapter.INT32.decode(reader)
            3 -> width = ProtoAdapter.INT32.decode(reader)
            4 -> duration_seconds = ProtoAdapter.INT32.decode(reader)
            5 -> thumbnail = Image.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Video(
          url = url,
          height = height,
          width = width,
          duration_seconds = duration_seconds,
          thumbnail = thumbnail,
          unknownFields = unknownFields
        )
      }

      // Only the thumbnail is redacted, through Image.ADAPTER, and unknown fields are cleared. The
      // url, dimensions and duration are kept unchanged.
      override fun redact(value: Video): Video = value.copy(
        thumbnail = value.thumbnail?.let(Image.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0
  }
}
