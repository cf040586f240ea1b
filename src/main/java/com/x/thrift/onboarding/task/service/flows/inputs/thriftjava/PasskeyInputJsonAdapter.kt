/*
 * Converts PasskeyInput to and from JSON with Moshi. It uses a non-null String adapter for link
 * and a nullable one for challengeResponse. Unknown keys are skipped on read, and both fields are
 * named on write.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PasskeyInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PasskeyInput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link", "challengeResponse")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "link")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "challengeResponse")

  public override fun toString(): String = "GeneratedJsonAdapter(PasskeyInput)"

  public override fun fromJson(reader: JsonReader): PasskeyInput {
    // These defaults mirror the data class: a missing link becomes "" and a missing
    // challengeResponse stays null. For example, {"challengeResponse":"r"} reads as link "" with
    // response "r".
    var link: String = ""
    var challengeResponse: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        // Unlike link, a null here is accepted and stored as null.
        1 -> challengeResponse = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PasskeyInput(
        link = link,
        challengeResponse = challengeResponse,
    )
  }

  /**
   * Fields are written in the order of the options table, link first.
   */
  public override fun toJson(writer: JsonWriter, value_: PasskeyInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("challengeResponse")
    nullableStringAdapter.toJson(writer, value_.challengeResponse)
    writer.endObject()
  }
}
