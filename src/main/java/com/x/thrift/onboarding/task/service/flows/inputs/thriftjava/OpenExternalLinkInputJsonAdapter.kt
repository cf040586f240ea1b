/*
 * Reads and writes OpenExternalLinkInput as a one-field JSON object through Moshi, delegating the
 * link value to the adapter Moshi supplies for InputLinkType.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OpenExternalLinkInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OpenExternalLinkInput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link")

  private val inputLinkTypeAdapter: JsonAdapter<InputLinkType> =
      moshi.adapter(InputLinkType::class.java, emptySet(), "link")

  public override fun toString(): String = "GeneratedJsonAdapter(OpenExternalLinkInput)"

  public override fun fromJson(reader: JsonReader): OpenExternalLinkInput {
    // Kept nullable while reading so an absent link can be told apart from one that was read; link
    // is required and has no default.
    var link: InputLinkType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> link = inputLinkTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing link key fails here with Util.missingProperty after the object is closed, while an
    // explicit null has already failed inside the loop.
    return OpenExternalLinkInput(
        link = link ?: throw Util.missingProperty("link", "link", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OpenExternalLinkInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    inputLinkTypeAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
