/*
 * Holds one survey element as an immutable proto3 message in which at most one of text_box, likert
 * and thumbs is set, and converts it to and from wire bytes through the companion ADAPTER. The
 * constructor enforces that rule, so decode, copy and redact all throw IllegalArgumentException if
 * they would leave more than one branch non-null. The adapter writes the set branch under tag 1, 2
 * or 3 and then appends unknownFields. Decode gathers those tags back and keeps any other tag as
 * unknownFields. equals and hashCode compare the same four values, and hashCode caches its result
 * in the base class.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

class SurveyElement(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.TextBox#ADAPTER",
    jsonName = "textBox",
    oneofName = "element",
    schemaIndex = 0
  )
  val text_box: TextBox? = null,
  @field:WireField(
    tag = 2,
    adapter = "pellevo.Likert#ADAPTER",
    oneofName = "element",
    schemaIndex = 1
  )
  val likert: Likert? = null,
  @field:WireField(
    tag = 3,
    adapter = "pellevo.Thumbs#ADAPTER",
    oneofName = "element",
    schemaIndex = 2
  )
  val thumbs: Thumbs? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SurveyElement, Nothing>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the non-null arguments. For example, text_box and likert both set gives
    // 2, so the require throws with the message below, while zero set is allowed and means no
    // element at all.
    require(countNonNull(text_box, likert, thumbs) <= 1) {
      "At most one of text_box, likert, thumbs may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * The HIDDEN deprecation keeps Kotlin callers from seeing this method, and any other call throws
   * AssertionError, so new values come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value and the result goes back through the constructor,
   * so copy(likert = x) on an element that already has text_box throws unless text_box = null is
   * passed too.
   */
  fun copy(
    text_box: TextBox? = this.text_box,
    likert: Likert? = this.likert,
    thumbs: Thumbs? = this.thumbs,
    unknownFields: ByteString = this.unknownFields
  ): SurveyElement = SurveyElement(text_box, likert, thumbs, unknownFields)

  /**
   * Unknown bytes take part in equality, so two elements with the same branch but different
   * unrecognized fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SurveyElement) return false
    if (unknownFields != other.unknownFields) return false
    if (text_box != other.text_box) return false
    if (likert != other.likert) return false
    if (thumbs != other.thumbs) return false
    return true
  }

  override fun hashCode(): Int {
    // The base-class field starts at 0 and 0 means not yet computed, so a hash that happens to be
    // 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with 0 for a
      // null branch, so field order changes the result.
      result = result * 37 + (text_box?.hashCode() ?: 0)
      result = result * 37 + (likert?.hashCode() ?: 0)
      result = result * 37 + (thumbs?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only set branches are listed, so an element with no branch prints SurveyElement{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (text_box != null) result += """text_box=$text_box"""
    if (likert != null) result += """likert=$likert"""
    if (thumbs != null) result += """thumbs=$thumbs"""
    return result.joinToString(prefix = "SurveyElement{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SurveyElement> = object : ProtoAdapter<SurveyElement>(
      FieldEncoding.LENGTH_DELIMITED, 
      SurveyElement::class, 
      "type.googleapis.com/pellevo.SurveyElement", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // encodedSizeWithTag gives 0 for a null value, so only the set branch adds its tag, length
      // prefix and body to the unknown bytes' size.
      override fun encodedSize(`value`: SurveyElement): Int {
        var size = value.unknownFields.size
        size += TextBox.ADAPTER.encodedSizeWithTag(1, value.text_box)
        size += Likert.ADAPTER.encodedSizeWithTag(2, value.likert)
        size += Thumbs.ADAPTER.encodedSizeWithTag(3, value.thumbs)
        return size
      }

      // Branches go out in tag order 1, 2, 3, and the unknown bytes are copied unchanged at the
      // end.
      override fun encode(writer: ProtoWriter, `value`: SurveyElement) {
        TextBox.ADAPTER.encodeWithTag(writer, 1, value.text_box)
        Likert.ADAPTER.encodeWithTag(writer, 2, value.likert)
        Thumbs.ADAPTER.encodeWithTag(writer, 3, value.thumbs)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so the steps run in the
      // opposite order to produce the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: SurveyElement) {
        writer.writeBytes(value.unknownFields)
        Thumbs.ADAPTER.encodeWithTag(writer, 3, value.thumbs)
        Likert.ADAPTER.encodeWithTag(writer, 2, value.likert)
        TextBox.ADAPTER.encodeWithTag(writer, 1, value.text_box)
      }

      override fun decode(reader: ProtoReader): SurveyElement {
        var text_box: TextBox? = null
        var likert: Likert? = null
        var thumbs: Thumbs? = null
        // forEachTag reads tags until the message ends and returns the bytes that readUnknownField
        // collected, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, but two different tags both stay set
            // and make the constructor call below throw.
            1 -> text_box = TextBox.ADAPTER.decode(reader)
            2 -> likert = Likert.ADAPTER.decode(reader)
            3 -> thumbs = Thumbs.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SurveyElement(
          text_box = text_box,
          likert = likert,
          thumbs = thumbs,
          unknownFields = unknownFields
        )
      }

      // Each set branch is redacted by its own adapter and unknown bytes are dropped, and a null
      // branch stays null, so the one-of rule still holds.
      override fun redact(`value`: SurveyElement): SurveyElement = value.copy(
        text_box = value.text_box?.let(TextBox.ADAPTER::redact),
        likert = value.likert?.let(Likert.ADAPTER::redact),
        thumbs = value.thumbs?.let(Thumbs.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
