/*
 * Describes a free-text input with an id, an optional placeholder and a size, held in an immutable
 * proto3 message whose companion ADAPTER reads and writes the wire form. id and size are left out
 * on the wire when they equal their defaults, the empty string and TEXT_BOX_SIZE_UNSPECIFIED.
 * placeholder is nullable instead, so it is written whenever it is non-null, even when empty,
 * which keeps null and empty apart. Decode stores a size number with no matching constant as an
 * unknown field instead of failing, so that number is written back out on a later encode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Text input response (freeform text)
 */
class TextBox(
  /**
   * Id of this element
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1
  )
  val placeholder: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "pellevo.TextBoxSize#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val size: TextBoxSize = TextBoxSize.TEXT_BOX_SIZE_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TextBox, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * A null placeholder and an empty one are different states, and copy keeps whichever the source
   * has unless a new value is passed.
   */
  fun copy(
    id: String = this.id,
    placeholder: String? = this.placeholder,
    size: TextBoxSize = this.size,
    unknownFields: ByteString = this.unknownFields
  ): TextBox = TextBox(id, placeholder, size, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TextBox) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (placeholder != other.placeholder) return false
    if (size != other.size) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      // A null placeholder adds 0 at this step, while id and size always contribute their own
      // hashes.
      result = result * 37 + (placeholder?.hashCode() ?: 0)
      result = result * 37 + size.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    // placeholder appears only when non-null, while id and size are always printed.
    if (placeholder != null) result += """placeholder=${sanitize(placeholder)}"""
    result += """size=$size"""
    return result.joinToString(prefix = "TextBox{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TextBox> = object : ProtoAdapter<TextBox>(
      FieldEncoding.LENGTH_DELIMITED, 
      TextBox::class, 
      "type.googleapis.com/pellevo.TextBox", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: TextBox): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        // placeholder has no default check: encodedSizeWithTag gives 0 for null, and an empty
        // string still costs 2 bytes, one for the key and one for the zero length.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.placeholder)
        // size is skipped only for TEXT_BOX_SIZE_UNSPECIFIED, and any other constant is written as
        // a varint under tag 3.
        if (value.size != TextBoxSize.TEXT_BOX_SIZE_UNSPECIFIED) size +=
            TextBoxSize.ADAPTER.encodedSizeWithTag(3, value.size)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TextBox) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        // These conditions mirror encodedSize one for one, so the bytes written match the size
        // computed for the length prefix.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placeholder)
        if (value.size != TextBoxSize.TEXT_BOX_SIZE_UNSPECIFIED) TextBoxSize.ADAPTER.encodeWithTag(writer, 3, value.size)
        writer.writeBytes(value.unknownFields)
      }

      // Steps run in reverse tag order after the unknown bytes, because this writer builds the
      // output from the end, giving the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: TextBox) {
        writer.writeBytes(value.unknownFields)
        if (value.size != TextBoxSize.TEXT_BOX_SIZE_UNSPECIFIED) TextBoxSize.ADAPTER.encodeWithTag(writer, 3, value.size)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placeholder)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): TextBox {
        var id: String = ""
        var placeholder: String? = null
        var size: TextBoxSize = TextBoxSize.TEXT_BOX_SIZE_UNSPECIFIED
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> placeholder = ProtoAdapter.STRING.decode(reader)
            // A number with no TextBoxSize constant makes the enum adapter throw. The catch
            // records the raw number as a varint unknown field under tag 3 and leaves size at
            // TEXT_BOX_SIZE_UNSPECIFIED, so encode skips tag 3 and the number goes back out
            // through unknownFields.
            3 -> try {
              size = TextBoxSize.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return TextBox(
          id = id,
          placeholder = placeholder,
          size = size,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, which also removes any size number kept there by
      // decode; id, placeholder and size pass through unchanged.
      override fun redact(`value`: TextBox): TextBox = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
