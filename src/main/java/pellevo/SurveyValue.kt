/*
 * Represents one possible response as a value_id and a display label, held in an immutable proto3
 * message with a companion ADAPTER for the wire form. Both fields default to the empty string, and
 * the adapter leaves out any field equal to it, so an all-default value encodes to just its
 * unknown bytes. Decode starts from those same empty defaults, so a field absent on the wire reads
 * back as an empty string, never null. copy, equals and hashCode all work over the two strings
 * plus unknownFields.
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
 * Definition of a possible response
 */
class SurveyValue(
  /**
   * Id of this value
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "valueId",
    schemaIndex = 0
  )
  val value_id: String = "",
  /**
   * Text label to display for this value
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val label: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SurveyValue, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin; a call from elsewhere throws AssertionError, so build values with the
   * constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Omitted arguments keep their current values, so copy(label = "Yes") keeps value_id and
   * unknownFields.
   */
  fun copy(
    value_id: String = this.value_id,
    label: String = this.label,
    unknownFields: ByteString = this.unknownFields
  ): SurveyValue = SurveyValue(value_id, label, unknownFields)

  /**
   * Unknown bytes count too, so two values with the same id and label differ if only one carries
   * extra unrecognized fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SurveyValue) return false
    if (unknownFields != other.unknownFields) return false
    if (value_id != other.value_id) return false
    if (label != other.label) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means not yet computed, so the hash is built from unknownFields, value_id and
    // label with a factor of 37 at most once per instance unless it comes out as 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + value_id.hashCode()
      result = result * 37 + label.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings are always printed, even when empty, and each is passed through sanitize first.
    result += """value_id=${sanitize(value_id)}"""
    result += """label=${sanitize(label)}"""
    return result.joinToString(prefix = "SurveyValue{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SurveyValue> = object : ProtoAdapter<SurveyValue>(
      FieldEncoding.LENGTH_DELIMITED, 
      SurveyValue::class, 
      "type.googleapis.com/pellevo.SurveyValue", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: SurveyValue): Int {
        // Each field adds to the size only when non-empty; for example value_id "a" adds 3 bytes:
        // one key byte, one length byte and one character.
        var size = value.unknownFields.size
        if (value.value_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.value_id)
        if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SurveyValue) {
        // The empty-string checks must match encodedSize exactly so the length computed beforehand
        // equals the bytes written.
        if (value.value_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.value_id)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
        writer.writeBytes(value.unknownFields)
      }

      // Writing runs backwards, with unknown bytes first, then label, then value_id, so the
      // finished bytes come out in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: SurveyValue) {
        writer.writeBytes(value.unknownFields)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
        if (value.value_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.value_id)
      }

      override fun decode(reader: ProtoReader): SurveyValue {
        var value_id: String = ""
        var label: String = ""
        // Any tag other than 1 or 2 is kept by readUnknownField and returned as unknownFields, and
        // a repeated tag 1 or 2 keeps the last string read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> value_id = ProtoAdapter.STRING.decode(reader)
            2 -> label = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SurveyValue(
          value_id = value_id,
          label = label,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; value_id and label are kept unchanged.
      override fun redact(`value`: SurveyValue): SurveyValue = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
