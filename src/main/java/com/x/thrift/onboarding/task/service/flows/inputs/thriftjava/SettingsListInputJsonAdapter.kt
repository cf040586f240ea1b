/*
 * fromJson and toJson each throw UnsupportedOperationException on any call, so this Moshi adapter
 * never reads or writes a SettingsListInput.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsListInputJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsListInput>() {
  override fun fromJson(reader: JsonReader): SettingsListInput? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: SettingsListInput?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 39 fits exactly: 21 prefix characters, 17 for the name and one parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("SettingsListInput").append(')')
  }
}
