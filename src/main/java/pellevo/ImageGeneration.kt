/*
 * Holds one image record as an immutable proto3 message: three strings, an optional timestamp, and
 * any unrecognised fields kept as raw bytes. ADAPTER does all the wire work. encodedSize and both
 * encode methods skip empty strings and a null time, and decode rebuilds an instance from tags 1–4
 * while other tags go to unknownFields. equals, hashCode and toString cover the same five values,
 * and copy is how a changed instance is made.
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
import java.time.Instant
import okio.ByteString

/**
 * One generated image of a conversation.
 */
public class ImageGeneration(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val image_url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val response_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val conversation_id: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    schemaIndex = 3,
  )
  public val create_time: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ImageGeneration, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin and always throws, so changes go through copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields are compared too, so two messages that differ only in unrecognised fields are
   * not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ImageGeneration) return false
    if (unknownFields != other.unknownFields) return false
    if (image_url != other.image_url) return false
    if (response_id != other.response_id) return false
    if (conversation_id != other.conversation_id) return false
    if (create_time != other.create_time) return false
    return true
  }

  /**
   * Caches the result in the base class field, where 0 means not yet computed, so a hash that
   * works out to 0 is recomputed on every call. The value equals u*37^4 + a*37^3 + b*37^2 + c*37 +
   * t with Int overflow wrapping silently, and a null create_time counts as 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + image_url.hashCode()
      result = result * 37 + response_id.hashCode()
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + (create_time?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The three strings are always listed, even when empty, after passing through sanitize;
   * create_time appears only when set, and the unknown bytes are never shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """image_url=${sanitize(image_url)}"""
    result += """response_id=${sanitize(response_id)}"""
    result += """conversation_id=${sanitize(conversation_id)}"""
    if (create_time != null) result += """create_time=$create_time"""
    return result.joinToString(prefix = "ImageGeneration{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(image_url = x) keeps the ids, the time
   * and the unknown bytes.
   */
  public fun copy(
    image_url: String = this.image_url,
    response_id: String = this.response_id,
    conversation_id: String = this.conversation_id,
    create_time: Instant? = this.create_time,
    unknownFields: ByteString = this.unknownFields,
  ): ImageGeneration = ImageGeneration(image_url, response_id, conversation_id, create_time, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ImageGeneration> = object : ProtoAdapter<ImageGeneration>(
      FieldEncoding.LENGTH_DELIMITED,
      ImageGeneration::class,
      "type.googleapis.com/pellevo.ImageGeneration",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      // Must match what encode writes byte for byte. A non-empty string costs a key byte, a varint
      // length and its UTF-8 bytes, so image_url "abc" adds 1 + 1 + 3 = 5. A null create_time adds
      // 0.
      public override fun encodedSize(`value`: ImageGeneration): Int {
        var size = value.unknownFields.size
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
        if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.response_id)
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.conversation_id)
        size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.create_time)
        return size
      }

      // Writes tags in ascending order with the preserved unknown bytes last. Empty strings are
      // skipped as the proto3 default, and INSTANT writes nothing for null.
      public override fun encode(writer: ProtoWriter, `value`: ImageGeneration) {
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.response_id)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.conversation_id)
        ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.create_time)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so fields go from tag 4 down to 1 after the unknown bytes.
      // This gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ImageGeneration) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.create_time)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.conversation_id)
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.response_id)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
      }

      // Missing tags leave the defaults, which are empty strings and a null time, and a repeated
      // tag overwrites the earlier value. Any other tag is kept by readUnknownField and comes back
      // from forEachTag as unknownFields.
      public override fun decode(reader: ProtoReader): ImageGeneration {
        var image_url: String = ""
        var response_id: String = ""
        var conversation_id: String = ""
        var create_time: Instant? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image_url = ProtoAdapter.STRING.decode(reader)
            2 -> response_id = ProtoAdapter.STRING.decode(reader)
            3 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            4 -> create_time = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ImageGeneration(
          image_url = image_url,
          response_id = response_id,
          conversation_id = conversation_id,
          create_time = create_time,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes; the URL, ids and time come back unchanged.
      public override fun redact(`value`: ImageGeneration): ImageGeneration = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
