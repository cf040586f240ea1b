/*
 * Holds a proto3 message with two string fields, text at tag 1 and type at tag 2, and serializes
 * it through the companion ADAPTER, a Wire ProtoAdapter that the Message base class is built with.
 * The constructor, copy and decode all produce the same immutable value. Equals and hashCode cover
 * both strings plus any unknown bytes kept from decoding, and those bytes are written back on
 * encode, so they survive a round trip. Empty strings are the defaults and are left off the wire,
 * so an empty field and an absent one decode to the same value.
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

public class Suggestion(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val text: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val type: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Suggestion, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws, so copy is the way to get a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop " +
          "build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(text: String = this.text, type: String = this.type,
      unknownFields: ByteString = this.unknownFields): Suggestion = Suggestion(text, type,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Suggestion) return false
    // Unknown bytes take part in equality, so two values with equal strings but different retained
    // unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (type != other.type) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class field caches the hash, with zero meaning it has not been computed yet.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + type.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """text=${sanitize(text)}"""
    result += """type=${sanitize(type)}"""
    return result.joinToString(prefix = "Suggestion{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Suggestion> = object : ProtoAdapter<Suggestion>(
      FieldEncoding.LENGTH_DELIMITED, 
      Suggestion::class, 
      "type.googleapis.com/pellevo.Suggestion", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: Suggestion): Int {
        var size = value.unknownFields.size
        // An empty string adds nothing. For example, text "hi" adds 4 bytes: one key byte for tag
        // 1, one length byte and two UTF-8 bytes.
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Suggestion) {
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the fields go in the opposite order
      // here to give the same bytes as the forward encode: text, then type, then unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: Suggestion) {
        writer.writeBytes(value.unknownFields)
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      public override fun decode(reader: ProtoReader): Suggestion {
        var text: String = ""
        var type: String = ""
        // forEachTag gathers the bytes of unrecognized tags into unknownFields. If a known tag
        // repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = ProtoAdapter.STRING.decode(reader)
            2 -> type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Suggestion(
          text = text,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Neither string is redacted; only the retained unknown bytes are dropped.
      public override fun redact(`value`: Suggestion): Suggestion = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
