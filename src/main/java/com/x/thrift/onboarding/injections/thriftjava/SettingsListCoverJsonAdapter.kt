/*
 * Declares the Moshi JsonAdapter subclass for SettingsListCover, the cover with a required display
 * type and optional header, settings, footer and callbacks, overriding fromJson, toJson and a
 * toString naming that type.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsListCoverJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsListCover>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SettingsListCover)"

    override fun fromJson(reader: JsonReader): SettingsListCover? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SettingsListCover?): Unit = throw UnsupportedOperationException()
}
