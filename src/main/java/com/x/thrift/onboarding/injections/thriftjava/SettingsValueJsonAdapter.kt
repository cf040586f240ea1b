/*
 * Declares the Moshi JsonAdapter subclass for SettingsValue, a required value type with optional
 * SettingsValueData, taking a Moshi at construction and overriding fromJson, toJson and a toString
 * naming the type.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsValueJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsValue>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SettingsValue)"

    override fun fromJson(reader: JsonReader): SettingsValue? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SettingsValue?): Unit = throw UnsupportedOperationException()
}
