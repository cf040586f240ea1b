/*
 * Converts PhoneVerificationInput to and from JSON with Moshi. Reading gathers the four fields
 * into nullable locals and skips unknown names. After the closing brace it requires that link was
 * both present and non-null, while code, normalizedPhone and byVoice may be absent or null.
 * Writing emits all four names in option order.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PhoneVerificationInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PhoneVerificationInput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link", "code",
      "normalizedPhone", "byVoice")

  private val inputLinkTypeAdapter: JsonAdapter<InputLinkType> =
      moshi.adapter(InputLinkType::class.java, emptySet(), "link")

  /**
   * Serves both code and normalizedPhone.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * Uses the boxed Boolean class so the adapter can carry a null byVoice rather than a primitive
   * boolean.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "byVoice")

  public override fun toString(): String = "GeneratedJsonAdapter(PhoneVerificationInput)"

  public override fun fromJson(reader: JsonReader): PhoneVerificationInput {
    // Null here means link was not seen. A JSON null for link fails earlier, in the loop, with
    // unexpectedNull; an absent key fails at construction with missingProperty.
    var link: InputLinkType? = null
    var code: String? = null
    var normalizedPhone: String? = null
    var byVoice: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> link = inputLinkTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        1 -> code = nullableStringAdapter.fromJson(reader)
        2 -> normalizedPhone = nullableStringAdapter.fromJson(reader)
        // A JSON null stores null, and a repeated key keeps the last value.
        3 -> byVoice = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PhoneVerificationInput(
        link = link ?: throw Util.missingProperty("link", "link", reader),
        code = code,
        normalizedPhone = normalizedPhone,
        byVoice = byVoice,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PhoneVerificationInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    inputLinkTypeAdapter.toJson(writer, value_.link)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("normalizedPhone")
    nullableStringAdapter.toJson(writer, value_.normalizedPhone)
    writer.name("byVoice")
    nullableBooleanAdapter.toJson(writer, value_.byVoice)
    writer.endObject()
  }
}
