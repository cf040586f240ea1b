/*
 * Declares the Moshi JsonAdapter subclass for SettingsStaticText, which pairs a required RichText
 * detailText with optional client event info, and overrides fromJson, toJson and a toString that
 * names the adapted type.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsStaticTextJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsStaticText>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SettingsStaticText)"

    override fun fromJson(reader: JsonReader): SettingsStaticText? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SettingsStaticText?): Unit = throw UnsupportedOperationException()
}
