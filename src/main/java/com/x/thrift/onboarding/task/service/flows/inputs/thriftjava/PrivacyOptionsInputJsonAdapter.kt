/*
 * Converts PrivacyOptionsInput to and from JSON with Moshi; all three fields are required. Reading
 * fills nullable locals and rejects an explicit null for any field inside the loop. Once the
 * object is closed, it rejects any field that never appeared, and unknown names are skipped.
 * Writing names the three fields in option order.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PrivacyOptionsInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrivacyOptionsInput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link", "discoverableByEmail",
      "discoverableByPhone")

  private val inputLinkTypeAdapter: JsonAdapter<InputLinkType> =
      moshi.adapter(InputLinkType::class.java, emptySet(), "link")

  /**
   * A non-null Boolean adapter shared by both discoverable flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "discoverableByEmail")

  public override fun toString(): String = "GeneratedJsonAdapter(PrivacyOptionsInput)"

  public override fun fromJson(reader: JsonReader): PrivacyOptionsInput {
    var link: InputLinkType? = null
    // The two flags start as null rather than false, so a missing flag is reported instead of
    // being silently read as false.
    var discoverableByEmail: Boolean? = null
    var discoverableByPhone: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> link = inputLinkTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        1 -> discoverableByEmail = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("discoverableByEmail", "discoverableByEmail", reader)
        2 -> discoverableByPhone = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("discoverableByPhone", "discoverableByPhone", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skip the unmatched name and then its value, since selectName left both unread.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an object that holds only link and discoverableByEmail, the loop succeeds and
    // construction fails here on discoverableByPhone with missingProperty.
    return PrivacyOptionsInput(
        link = link ?: throw Util.missingProperty("link", "link", reader),
        discoverableByEmail = discoverableByEmail
            ?: throw Util.missingProperty("discoverableByEmail", "discoverableByEmail", reader),
        discoverableByPhone = discoverableByPhone
            ?: throw Util.missingProperty("discoverableByPhone", "discoverableByPhone", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PrivacyOptionsInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    inputLinkTypeAdapter.toJson(writer, value_.link)
    writer.name("discoverableByEmail")
    booleanAdapter.toJson(writer, value_.discoverableByEmail)
    writer.name("discoverableByPhone")
    booleanAdapter.toJson(writer, value_.discoverableByPhone)
    writer.endObject()
  }
}
