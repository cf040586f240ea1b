/*
 * Maps OpenLinkInput to and from a JSON object with a single link string, using Moshi's String
 * adapter and ignoring any other keys on read.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OpenLinkInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OpenLinkInput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "link")

  public override fun toString(): String = "GeneratedJsonAdapter(OpenLinkInput)"

  public override fun fromJson(reader: JsonReader): OpenLinkInput {
    // An absent link leaves the empty-string default, so {} reads as a link of ""; only an
    // explicit null fails.
    var link: String = ""
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If link appears twice, the last value wins, since each match overwrites the local.
        0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OpenLinkInput(
        link = link,
    )
  }

  /**
   * A null instance is refused; wrap the adapter with nullSafe to allow one.
   */
  public override fun toJson(writer: JsonWriter, value_: OpenLinkInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
