/*
 * Carries one update about a generated image: its id and URL, plus optional sequence number,
 * progress, moderation flag, index, asset id and model name. The ADAPTER in the companion object
 * converts it to and from the protobuf (proto3) wire format. The two non-null strings use "" as
 * their default and are left off the wire when empty. The six nullable fields keep null apart from
 * zero or false, so a reader can tell an unset value from a set one. The size pass, both encoders
 * and decode each list all eight tags, so adding a field means changing all four in step.
 * Unrecognised tags are kept in unknownFields so they survive a round trip.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Tag numbers do not follow declaration order: image_id is tag 5 but comes first, with schemaIndex
 * 0, ahead of image_url at tag 1.
 */
class StreamingImageGenerationResponse(
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageId",
    schemaIndex = 0,
  )
  val image_id: String = "",
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageUrl",
    schemaIndex = 1,
  )
  val image_url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 2,
  )
  val seq: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 3,
  )
  val progress: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 4,
  )
  val moderated: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "imageIndex",
    schemaIndex = 5,
  )
  val image_index: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "assetId",
    schemaIndex = 6,
  )
  val asset_id: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "imageModel",
    schemaIndex = 7,
  )
  val image_model: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StreamingImageGenerationResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, so callers change a message with copy instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Each argument defaults to the current value; for example, copy(progress = 80) changes only the
  // progress field.
  fun copy(
    image_id: String = this.image_id,
    image_url: String = this.image_url,
    seq: Int? = this.seq,
    progress: Int? = this.progress,
    moderated: Boolean? = this.moderated,
    image_index: Int? = this.image_index,
    asset_id: String? = this.asset_id,
    image_model: String? = this.image_model,
    unknownFields: ByteString = this.unknownFields,
  ): StreamingImageGenerationResponse = StreamingImageGenerationResponse(image_id, image_url, seq,
      progress, moderated, image_index, asset_id, image_model, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StreamingImageGenerationResponse) return false
    // unknownFields are compared too, so unrecognised bytes make two otherwise equal messages
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (image_id != other.image_id) return false
    if (image_url != other.image_url) return false
    // The nullable fields are compared with ==, so seq = null and seq = 0 are not equal.
    if (seq != other.seq) return false
    if (progress != other.progress) return false
    if (moderated != other.moderated) return false
    if (image_index != other.image_index) return false
    if (asset_id != other.asset_id) return false
    if (image_model != other.image_model) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero means the hash has not been computed yet; once computed, it is stored in the inherited
    // field and reused.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + image_id.hashCode()
      result = result * 37 + image_url.hashCode()
      // A null field adds 0. Int's hash is its own value, so seq = 0 and seq = null hash alike,
      // while equals still tells them apart.
      result = result * 37 + (seq?.hashCode() ?: 0)
      result = result * 37 + (progress?.hashCode() ?: 0)
      result = result * 37 + (moderated?.hashCode() ?: 0)
      result = result * 37 + (image_index?.hashCode() ?: 0)
      result = result * 37 + (asset_id?.hashCode() ?: 0)
      result = result * 37 + (image_model?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The two non-null strings are always printed. Each nullable field appears only when set, so
    // image_id = "a", image_url = "" and progress = 50 print as
    // StreamingImageGenerationResponse{image_id=a, image_url=, progress=50}.
    result += """image_id=${sanitize(image_id)}"""
    result += """image_url=${sanitize(image_url)}"""
    if (seq != null) result += """seq=$seq"""
    if (progress != null) result += """progress=$progress"""
    if (moderated != null) result += """moderated=$moderated"""
    if (image_index != null) result += """image_index=$image_index"""
    // Only the string fields are passed through sanitize; the numbers and the boolean are printed
    // as they are.
    if (asset_id != null) result += """asset_id=${sanitize(asset_id)}"""
    if (image_model != null) result += """image_model=${sanitize(image_model)}"""
    return result.joinToString(prefix = "StreamingImageGenerationResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<StreamingImageGenerationResponse> = object : ProtoAdapter<StreamingImageGenerationResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      StreamingImageGenerationResponse::class, 
      "type.googleapis.com/pellevo.StreamingImageGenerationResponse", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // The total must equal the bytes that encode writes, since it becomes the length prefix when
      // this message is nested.
      override fun encodedSize(value: StreamingImageGenerationResponse): Int {
        var size = value.unknownFields.size
        // Only the two non-null strings have an identity check: an empty string counts as absent
        // and adds no bytes.
        if (value.image_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.image_id)
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
        // The nullable fields have no such check, so a set value of 0 or false is still passed to
        // the adapter and sized.
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.seq)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.progress)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.moderated)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.image_index)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.asset_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.image_model)
        return size
      }

      // Fields are written in declaration order (5, 1, 2, 3, 4, 6, 7, 8), not in tag order; decode
      // accepts tags in any order.
      override fun encode(writer: ProtoWriter, value: StreamingImageGenerationResponse) {
        if (value.image_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.image_id)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.seq)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.progress)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.moderated)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.image_index)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.asset_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.image_model)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing unknownFields first and tag 5
      // last therefore gives the same byte layout as the forward encode above.
      override fun encode(writer: ReverseProtoWriter, value: StreamingImageGenerationResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.image_model)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.asset_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.image_index)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.moderated)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.progress)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.seq)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        if (value.image_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.image_id)
      }

      // The nullable locals start at null, so a tag that never arrives stays null, while a tag
      // sent with 0 or false is kept as that value. If a tag repeats, its last value wins.
      override fun decode(reader: ProtoReader): StreamingImageGenerationResponse {
        var image_id: String = ""
        var image_url: String = ""
        var seq: Int? = null
        var progress: Int? = null
        var moderated: Boolean? = null
        var image_index: Int? = null
        var asset_id: String? = null
        var image_model: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            5 -> image_id = ProtoAdapter.STRING.decode(reader)
            1 -> image_url = ProtoAdapter.STRING.decode(reader)
            2 -> seq = ProtoAdapter.INT32.decode(reader)
            3 -> progress = ProtoAdapter.INT32.decode(reader)
            4 -> moderated = ProtoAdapter.BOOL.decode(reader)
            6 -> image_index = ProtoAdapter.INT32.decode(reader)
            7 -> asset_id = ProtoAdapter.STRING.decode(reader)
            8 -> image_model = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StreamingImageGenerationResponse(
          image_id = image_id,
          image_url = image_url,
          seq = seq,
          progress = progress,
          moderated = moderated,
          image_index = image_index,
          asset_id = asset_id,
          image_model = image_model,
          unknownFields = unknownFields
        )
      }

      // Only unrecognised bytes are removed; all eight known fields, including the URLs and ids,
      // pass through unchanged.
      override fun redact(value: StreamingImageGenerationResponse): StreamingImageGenerationResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
