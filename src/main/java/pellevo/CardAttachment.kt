/*
 * Represents a protobuf message with one string field, json_data, and turns it into wire bytes and
 * back through the companion ADAPTER. Tags that decode does not recognise are kept as raw bytes in
 * unknownFields. Those bytes take part in equals and hashCode and are written back after the known
 * field, so a decode followed by an encode keeps them. Values come only from the constructor or
 * copy, because the builder path throws.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import okio.ByteString

class CardAttachment(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    jsonName = "jsonData",
    schemaIndex = 0,
  )
  val json_data: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CardAttachment, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and throws on every call, so callers must use the constructor or copy
   * instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(json_data: String = this.json_data, unknownFields: ByteString = this.unknownFields):
      CardAttachment = CardAttachment(json_data, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CardAttachment) return false
    if (unknownFields != other.unknownFields) return false
    if (json_data != other.json_data) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means "not yet computed", so a message whose hash
    // works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Int arithmetic wraps on overflow; for example, an unknownFields hash of 5 and a json_data
      // hash of 2 give 5*37+2 = 187.
      result = result * 37 + json_data.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """json_data=${sanitize(json_data)}"""
    return result.joinToString(prefix = "CardAttachment{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CardAttachment> = object : ProtoAdapter<CardAttachment>(
      FieldEncoding.LENGTH_DELIMITED, 
      CardAttachment::class, 
      "type.googleapis.com/pellevo.CardAttachment", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: CardAttachment): Int {
        var size = value.unknownFields.size
        // A default json_data adds nothing, just as encode skips it, and this size must equal the
        // number of bytes encode writes.
        if (value.json_data != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.json_data)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CardAttachment) {
        if (value.json_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.json_data)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CardAttachment) {
        // The reverse writer builds its output back to front, so writing unknown fields first puts
        // them after tag 1, the same order the forward encode produces.
        writer.writeBytes(value.unknownFields)
        if (value.json_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.json_data)
      }

      override fun decode(reader: ProtoReader): CardAttachment {
        var json_data: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each later value overwrites the earlier one.
            1 -> json_data = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CardAttachment(
          json_data = json_data,
          unknownFields = unknownFields
        )
      }

      // Keeps json_data unchanged and drops only the unknown field bytes.
      override fun redact(`value`: CardAttachment): CardAttachment = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
