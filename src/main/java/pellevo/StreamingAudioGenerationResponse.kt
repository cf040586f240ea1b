/*
 * Holds a reply that pairs one video id with a list of audio URL strings, and provides the
 * protobuf (proto3) wire format for it through the ADAPTER in the companion object. Decoding reads
 * tags into locals and then calls the constructor. Encoding goes the other way: the size pass and
 * the two writers read the properties back out. Bytes under unrecognised tags are kept in
 * unknownFields, so they survive decode, copy and re-encode. equals, hashCode and toString work on
 * the same three values, and hashCode caches its result in the inherited hashCode field.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class StreamingAudioGenerationResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "videoId",
    schemaIndex = 0,
  )
  val video_id: String = "",
  audio_urls: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StreamingAudioGenerationResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "audioUrls",
    schemaIndex = 1,
  )
  /**
   * The constructor parameter is not stored as given; it goes through immutableCopyOf under the
   * field name. This annotated property is what equals, hashCode, toString and the adapter read.
   */
  val audio_urls: List<String> = immutableCopyOf("audio_urls", audio_urls)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so callers change a message with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value, so copy(video_id = "v2") keeps the audio_urls
   * list and unknownFields as they are.
   */
  fun copy(
    video_id: String = this.video_id,
    audio_urls: List<String> = this.audio_urls,
    unknownFields: ByteString = this.unknownFields,
  ): StreamingAudioGenerationResponse =
      StreamingAudioGenerationResponse(video_id, audio_urls, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StreamingAudioGenerationResponse) return false
    // unknownFields are compared too, so two messages with equal known fields but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (video_id != other.video_id) return false
    if (audio_urls != other.audio_urls) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero in the inherited hashCode field means "not yet computed"; the first call fills it and
    // later calls return the cached value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The result is ((u * 37) + v) * 37 + a, with u, v and a the hashes of unknownFields,
      // video_id and audio_urls.
      result = result * 37 + video_id.hashCode()
      result = result * 37 + audio_urls.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // video_id is printed even when empty, but audio_urls only when non-empty, giving for example
    // StreamingAudioGenerationResponse{video_id=abc}.
    result += """video_id=${sanitize(video_id)}"""
    if (audio_urls.isNotEmpty()) result += """audio_urls=${sanitize(audio_urls)}"""
    return result.joinToString(prefix = "StreamingAudioGenerationResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<StreamingAudioGenerationResponse> = object : ProtoAdapter<StreamingAudioGenerationResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      StreamingAudioGenerationResponse::class, 
      "type.googleapis.com/pellevo.StreamingAudioGenerationResponse", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // The total must match what encode writes byte for byte, since it is the length used when
      // this message is nested in a length-delimited field.
      override fun encodedSize(value: StreamingAudioGenerationResponse): Int {
        var size = value.unknownFields.size
        // An empty video_id is the proto3 default and is left out, matching the OMIT_IDENTITY
        // label, so a reader gets "" back.
        if (value.video_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.video_id)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.audio_urls)
        return size
      }

      override fun encode(writer: ProtoWriter, value: StreamingAudioGenerationResponse) {
        if (value.video_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.video_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.audio_urls)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds the output back to front, so the steps run in the opposite order
      // of the forward encode to produce the same byte layout.
      override fun encode(writer: ReverseProtoWriter, value: StreamingAudioGenerationResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.audio_urls)
        if (value.video_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.video_id)
      }

      // A repeated tag 1 keeps its last value, and each tag 2 appends one URL in arrival order.
      // Any other tag is handed to readUnknownField, and forEachTag returns those bytes as
      // unknownFields.
      override fun decode(reader: ProtoReader): StreamingAudioGenerationResponse {
        var video_id: String = ""
        val audio_urls = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> video_id = ProtoAdapter.STRING.decode(reader)
            2 -> audio_urls.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return StreamingAudioGenerationResponse(
          video_id = video_id,
          audio_urls = audio_urls,
          unknownFields = unknownFields
        )
      }

      // Only the unrecognised bytes are dropped; video_id and audio_urls are returned unchanged.
      override fun redact(value: StreamingAudioGenerationResponse): StreamingAudioGenerationResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
