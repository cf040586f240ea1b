/*
 * Declares the Moshi JsonAdapter subclass for SettingsValueData, whose three optional parts are a
 * separator, a button action and static text, and overrides fromJson, toJson and a toString naming
 * that type.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsValueDataJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsValueData>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SettingsValueData)"

    override fun fromJson(reader: JsonReader): SettingsValueData? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SettingsValueData?): Unit = throw UnsupportedOperationException()
}
