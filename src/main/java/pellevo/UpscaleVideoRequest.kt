/*
 * Holds one video id for an upscale request and turns it into protobuf bytes and back through the
 * ADAPTER in the companion object. Size calculation, both encoders and the decoder all treat an
 * empty id as absent. An empty id is never written, and a missing field decodes back to the empty
 * string. Tags other than 1 are kept as raw unknownFields on decode and written back after the id
 * on encode. They also count in equals and hashCode. Changed instances come from copy, since
 * newBuilder always throws.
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

class UpscaleVideoRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "videoId",
    schemaIndex = 0
  )
  val video_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpscaleVideoRequest, Nothing>(ADAPTER, unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpscaleVideoRequest> = object : ProtoAdapter<UpscaleVideoRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpscaleVideoRequest::class, 
      "type.googleapis.com/pellevo.UpscaleVideoRequest", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      @Override
      override fun encodedSize(value: UpscaleVideoRequest): Int {
        var size = value.unknownFields.size
        // Example: id "abc" adds 5 bytes, made up of one key byte for tag 1, one length byte and
        // three UTF-8 bytes. An empty id adds nothing, which matches the guard in both encoders.
        if (value.video_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.video_id)
        return size
      }

      @Override
      override fun encode(writer: ProtoWriter, value: UpscaleVideoRequest) {
        if (value.video_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.video_id)
        writer.writeBytes(value.unknownFields)
      }

      @Override
      override fun encode(writer: ReverseProtoWriter, value: UpscaleVideoRequest) {
        // ReverseProtoWriter fills its buffer from the end, so the unknown fields are written
        // first to land after the id. This gives the same byte order as the forward encode above.
        writer.writeBytes(value.unknownFields)
        if (value.video_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.video_id)
      }

      @Override
      override fun decode(reader: ProtoReader): UpscaleVideoRequest {
        var video_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode overwrites the variable, so the last
            // occurrence wins.
            1 -> video_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpscaleVideoRequest(
          video_id = video_id,
          unknownFields = unknownFields
        )
      }

      @Override
      override fun redact(value: UpscaleVideoRequest): UpscaleVideoRequest = value.copy(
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
    if (other !is UpscaleVideoRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (video_id != other.video_id) return false
    return true
  }

  @Override
  override fun hashCode(): Int {
    var result = hashCode
    // Zero means the hash has not been computed yet, so the result is cached in the inherited
    // hashCode field. A hash that really comes out as zero is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + video_id.hashCode()
      hashCode = result
    }
    return result
  }

  @Override
  override fun toString(): String = buildList {
    add("video_id=${sanitize(video_id)}")
  }.joinToString(prefix = "UpscaleVideoRequest{", separator = ", ", postfix = "}")

  fun copy(video_id: String = this.video_id, unknownFields: ByteString = this.unknownFields): UpscaleVideoRequest =
    UpscaleVideoRequest(video_id, unknownFields)
}
