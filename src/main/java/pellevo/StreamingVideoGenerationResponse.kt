/*
 * Holds one streaming video-generation response as an immutable proto3 message and converts it to
 * and from protobuf bytes through the companion ADAPTER. The constructor takes eleven fields plus
 * any unrecognised bytes, copies the two repeated string lists into immutable lists, and passes
 * ADAPTER and unknownFields up to Message. decode reads tags into local variables and builds a new
 * instance, while encodedSize and both encode methods read the same fields back out, so tag
 * numbers and types must match across all four. copy, equals and hashCode cover every field plus
 * unknownFields, while toString leaves unknownFields out.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * video_id uses OMIT_IDENTITY: it is non-null, defaults to the empty string and is skipped on the
 * wire when empty, so an empty id and a missing one decode the same. Every other scalar is
 * nullable, so null means not set, and a set empty string, zero or false is still written.
 */
class StreamingVideoGenerationResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "videoId",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val video_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
  )
  val progress: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "assetId",
    schemaIndex = 2,
  )
  val asset_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "videoUrl",
    schemaIndex = 3,
  )
  val video_url: String? = null,
  audio_urls: List<String> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "videoPrompt",
    schemaIndex = 5,
  )
  val video_prompt: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "imageReference",
    schemaIndex = 6,
  )
  val image_reference: String? = null,
  audio_transcripts: List<String> = emptyList(),
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 8,
  )
  val moderated: Boolean? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 9,
  )
  val mode: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "modelName",
    schemaIndex = 10,
  )
  val model_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StreamingVideoGenerationResponse, Nothing>(ADAPTER, unknownFields) {
  // Tag 5, repeated; the constructor argument goes through immutableCopyOf, so later changes to
  // the caller's list, including the mutable list built in decode, do not show through here.
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "audioUrls",
    schemaIndex = 4,
    label = WireField.Label.REPEATED,
  )
  val audio_urls: List<String> = immutableCopyOf("audio_urls", audio_urls)

  // Tag 8 with schemaIndex 7: schemaIndex counts fields in declaration order from zero, while tags
  // come from the schema, so the two need not match.
  @WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "audioTranscripts",
    schemaIndex = 7,
    label = WireField.Label.REPEATED,
  )
  val audio_transcripts: List<String> = immutableCopyOf("audio_transcripts",
      audio_transcripts)

  // Always throws AssertionError, so nothing may rely on a builder; make new values with the
  // constructor or with copy.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Each parameter defaults to the current value, so copy(progress = 50) keeps every other field
  // and unknownFields as they are, and both lists pass through the constructor again to be copied.
  fun copy(
    video_id: String = this.video_id,
    progress: Int? = this.progress,
    asset_id: String? = this.asset_id,
    video_url: String? = this.video_url,
    audio_urls: List<String> = this.audio_urls,
    video_prompt: String? = this.video_prompt,
    image_reference: String? = this.image_reference,
    audio_transcripts: List<String> = this.audio_transcripts,
    moderated: Boolean? = this.moderated,
    mode: String? = this.mode,
    model_name: String? = this.model_name,
    unknownFields: ByteString = this.unknownFields,
  ): StreamingVideoGenerationResponse = StreamingVideoGenerationResponse(video_id, progress,
      asset_id, video_url, audio_urls, video_prompt, image_reference, audio_transcripts, moderated,
      mode, model_name, unknownFields)

  // unknownFields is compared first, then every declared field, so two messages that differ only
  // in unrecognised bytes are not equal; lists compare element by element in order.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StreamingVideoGenerationResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (video_id != other.video_id) return false
    if (progress != other.progress) return false
    if (asset_id != other.asset_id) return false
    if (video_url != other.video_url) return false
    if (audio_urls != other.audio_urls) return false
    if (video_prompt != other.video_prompt) return false
    if (image_reference != other.image_reference) return false
    if (audio_transcripts != other.audio_transcripts) return false
    if (moderated != other.moderated) return false
    if (mode != other.mode) return false
    if (model_name != other.model_name) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
  // combined value that happens to be 0 is recomputed on each call. Each step multiplies by 37 and
  // adds the next field's hash, with null counted as 0, and Int overflow simply wraps; for example
  // a running 5 followed by a field hash of 2 gives 5 * 37 + 2 = 187.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + video_id.hashCode()
      result = result * 37 + (progress?.hashCode() ?: 0)
      result = result * 37 + (asset_id?.hashCode() ?: 0)
      result = result * 37 + (video_url?.hashCode() ?: 0)
      result = result * 37 + audio_urls.hashCode()
      result = result * 37 + (video_prompt?.hashCode() ?: 0)
      result = result * 37 + (image_reference?.hashCode() ?: 0)
      result = result * 37 + audio_transcripts.hashCode()
      result = result * 37 + (moderated?.hashCode() ?: 0)
      result = result * 37 + (mode?.hashCode() ?: 0)
      result = result * 37 + (model_name?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // video_id is always listed, even when empty; other fields appear only when non-null or, for
  // lists, non-empty, and string values go through sanitize. A message with video_id v and
  // progress 40 prints StreamingVideoGenerationResponse{video_id=v, progress=40}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """video_id=${sanitize(video_id)}"""
    if (progress != null) result += """progress=$progress"""
    if (asset_id != null) result += """asset_id=${sanitize(asset_id)}"""
    if (video_url != null) result += """video_url=${sanitize(video_url)}"""
    if (audio_urls.isNotEmpty()) result += """audio_urls=${sanitize(audio_urls)}"""
    if (video_prompt != null) result += """video_prompt=${sanitize(video_prompt)}"""
    if (image_reference != null) result +=
        """image_reference=${sanitize(image_reference)}"""
    if (audio_transcripts.isNotEmpty()) result +=
        """audio_transcripts=${sanitize(audio_transcripts)}"""
    if (moderated != null) result += """moderated=$moderated"""
    if (mode != null) result += """mode=${sanitize(mode)}"""
    if (model_name != null) result += """model_name=${sanitize(model_name)}"""
    return result.joinToString(prefix = "StreamingVideoGenerationResponse{", separator = ", ",
        postfix = "}")
  }

  companion object {
    /**
     * One shared codec for this type, built with length-delimited encoding, the type URL used when
     * the message sits inside an Any, proto3 syntax, no identity value and chat.proto as its
     * source file.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<StreamingVideoGenerationResponse> = object :
        ProtoAdapter<StreamingVideoGenerationResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      StreamingVideoGenerationResponse::class, 
      "type.googleapis.com/pellevo.StreamingVideoGenerationResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Must agree with encode byte for byte, because the size is used for length prefixes when
      // this message is nested. It starts from the raw length of unknownFields; null scalars and
      // empty lists add 0, and so does an empty video_id. For example, video_id abc adds one tag
      // byte, one length byte and three data bytes, 5 in all.
      override fun encodedSize(value: StreamingVideoGenerationResponse): Int {
        var size = value.unknownFields.size
        if (value.video_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.video_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.progress)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.asset_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.video_url)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.audio_urls)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.video_prompt)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.image_reference)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.audio_transcripts)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.moderated)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.mode)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.model_name)
        return size
      }

      // Fields go out in ascending tag order with the preserved unknown bytes last, so
      // unrecognised data survives a decode and re-encode.
      override fun encode(writer: ProtoWriter, value: StreamingVideoGenerationResponse) {
        if (value.video_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.video_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.progress)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.asset_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.video_url)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.audio_urls)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.video_prompt)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.image_reference)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.audio_transcripts)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.moderated)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.mode)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.model_name)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output from the end backward, so fields are written in
      // exactly the opposite order to the forward encode, starting with unknownFields; the final
      // bytes then come out in the same order.
      override fun encode(writer: ReverseProtoWriter, value: StreamingVideoGenerationResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.model_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.mode)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.moderated)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.audio_transcripts)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.image_reference)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.video_prompt)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.audio_urls)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.video_url)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.asset_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.progress)
        // Same empty check as in encodedSize and the forward encode, keeping the OMIT_IDENTITY
        // rule for tag 1 in all three.
        if (value.video_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.video_id)
      }

      // Fields never seen keep their defaults: empty video_id, null scalars and empty lists. If a
      // scalar tag appears more than once, the last value wins, while tags 5 and 8 append one
      // string per occurrence.
      override fun decode(reader: ProtoReader): StreamingVideoGenerationResponse {
        var video_id: String = ""
        var progress: Int? = null
        var asset_id: String? = null
        var video_url: String? = null
        val audio_urls = mutableListOf<String>()
        var video_prompt: String? = null
        var image_reference: String? = null
        val audio_transcripts = mutableListOf<String>()
        var moderated: Boolean? = null
        var mode: String? = null
        var model_name: String? = null
        // forEachTag keeps any tag outside 1 to 11 that readUnknownField consumes and returns
        // those bytes as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> video_id = ProtoAdapter.STRING.decode(reader)
            2 -> progress = ProtoAdapter.INT32.decode(reader)
            3 -> asset_id = ProtoAdapter.STRING.decode(reader)
            4 -> video_url = ProtoAdapter.STRING.decode(reader)
            5 -> audio_urls.add(ProtoAdapter.STRING.decode(reader))
            6 -> video_prompt = ProtoAdapter.STRING.decode(reader)
            7 -> image_reference = ProtoAdapter.STRING.decode(reader)
            8 -> audio_transcripts.add(ProtoAdapter.STRING.decode(reader))
            9 -> moderated = ProtoAdapter.BOOL.decode(reader)
            10 -> mode = ProtoAdapter.STRING.decode(reader)
            11 -> model_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists built above are handed to the constructor, which copies them into
        // immutable lists.
        return StreamingVideoGenerationResponse(
          video_id = video_id,
          progress = progress,
          asset_id = asset_id,
          video_url = video_url,
          audio_urls = audio_urls,
          video_prompt = video_prompt,
          image_reference = image_reference,
          audio_transcripts = audio_transcripts,
          moderated = moderated,
          mode = mode,
          model_name = model_name,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; no field here is marked as redacted, so every declared
      // value, prompts and URLs included, is kept.
      override fun redact(value: StreamingVideoGenerationResponse): StreamingVideoGenerationResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 for Java serialization of the companion.
     */
    private const val serialVersionUID: Long = 0L
  }
}
