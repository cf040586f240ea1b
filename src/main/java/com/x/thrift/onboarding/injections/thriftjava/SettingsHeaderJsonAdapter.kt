/*
 * Declares the Moshi JsonAdapter subclass for SettingsHeader, whose model holds a required
 * primaryText and optional secondaryText and image, and overrides fromJson, toJson and a toString
 * that names the adapted type.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsHeader>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SettingsHeader)"

    override fun fromJson(reader: JsonReader): SettingsHeader? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SettingsHeader?): Unit = throw UnsupportedOperationException()
}
