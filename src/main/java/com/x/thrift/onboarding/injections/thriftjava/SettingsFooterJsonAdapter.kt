/*
 * Declares the Moshi JsonAdapter subclass for SettingsFooter, a required RichText primaryText with
 * optional icon, client event info and branch info, taking a Moshi at construction and overriding
 * fromJson, toJson and toString.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsFooterJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsFooter>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SettingsFooter)"

    override fun fromJson(reader: JsonReader): SettingsFooter? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SettingsFooter?): Unit = throw UnsupportedOperationException()
}
