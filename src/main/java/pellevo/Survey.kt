/*
 * Holds a proto3 message with two strings at tags 1 and 2 and an ordered list of SurveyElement
 * messages at tag 3, and serializes it through the companion ADAPTER. Encoding, decoding and
 * redacting the list all hand each element to SurveyElement.ADAPTER, so changes to that type carry
 * over here. Values come from the constructor, copy or decode, and the list is stored through
 * immutableCopyOf on construction. Equals, hashCode and encoding all include retained unknown
 * bytes.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class Survey(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "surveyTitle",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val survey_title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "statsigSurveyName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val statsig_survey_name: String = "",
  elements: List<SurveyElement> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Survey, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "pellevo.SurveyElement#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * The constructor argument goes through immutableCopyOf, labelled with the field name, before it
   * is stored. Copy passes this.elements back in, so it goes through the same step.
   */
  public val elements: List<SurveyElement> = immutableCopyOf("elements", elements)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws; copy with named arguments takes the place of a builder.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop " +
          "build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    survey_title: String = this.survey_title,
    statsig_survey_name: String = this.statsig_survey_name,
    elements: List<SurveyElement> = this.elements,
    unknownFields: ByteString = this.unknownFields,
  ): Survey = Survey(survey_title, statsig_survey_name, elements, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Survey) return false
    if (unknownFields != other.unknownFields) return false
    if (survey_title != other.survey_title) return false
    if (statsig_survey_name != other.statsig_survey_name) return false
    // List equality compares elements pairwise in order, so the same elements in another order are
    // not equal.
    if (elements != other.elements) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Zero in the cached base field means the hash has not been computed yet, so it is worked out
    // once here and stored.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + survey_title.hashCode()
      result = result * 37 + statsig_survey_name.hashCode()
      result = result * 37 + elements.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """survey_title=${sanitize(survey_title)}"""
    result += """statsig_survey_name=${sanitize(statsig_survey_name)}"""
    // Both strings are always printed, even when empty, while the list is shown only when it has
    // elements.
    if (elements.isNotEmpty()) result += """elements=$elements"""
    return result.joinToString(prefix = "Survey{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Survey> = object : ProtoAdapter<Survey>(
      FieldEncoding.LENGTH_DELIMITED, 
      Survey::class, 
      "type.googleapis.com/pellevo.Survey", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: Survey): Int {
        var size = value.unknownFields.size
        if (value.survey_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.survey_title)
        if (value.statsig_survey_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.statsig_survey_name)
        // The repeated adapter sizes each element as its own tag 3 record, and an empty list adds
        // 0 bytes. Unlike the strings, the list needs no emptiness check first.
        size += SurveyElement.ADAPTER.asRepeated().encodedSizeWithTag(3, value.elements)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Survey) {
        if (value.survey_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.survey_title)
        if (value.statsig_survey_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.statsig_survey_name)
        SurveyElement.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.elements)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Survey) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer builds from the end, so the list is written before the strings. The
        // final bytes then read tag 1, tag 2, the elements and the unknown bytes, matching the
        // forward encode.
        SurveyElement.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.elements)
        if (value.statsig_survey_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.statsig_survey_name)
        if (value.survey_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.survey_title)
      }

      public override fun decode(reader: ProtoReader): Survey {
        var survey_title: String = ""
        var statsig_survey_name: String = ""
        val elements = mutableListOf<SurveyElement>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> survey_title = ProtoAdapter.STRING.decode(reader)
            2 -> statsig_survey_name = ProtoAdapter.STRING.decode(reader)
            // Each tag 3 record appends one element, so the list keeps wire order. Repeated tags
            // add to the list instead of overwriting, unlike tags 1 and 2.
            3 -> elements.add(SurveyElement.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Survey(
          survey_title = survey_title,
          statsig_survey_name = statsig_survey_name,
          elements = elements,
          unknownFields = unknownFields
        )
      }

      // Each element goes through SurveyElement.ADAPTER's redaction, whatever that removes. Both
      // strings are kept and the unknown bytes are dropped.
      public override fun redact(`value`: Survey): Survey = value.copy(
        elements = value.elements.redactElements(SurveyElement.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
