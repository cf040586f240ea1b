/*
 * Gives Moshi an adapter for SettingsGroupData whose fromJson and toJson both throw
 * UnsupportedOperationException, so only toString returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsGroupDataJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsGroupData>() {
  override fun fromJson(reader: JsonReader): SettingsGroupData? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: SettingsGroupData?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 39 is the label's exact length: 21 for the prefix, 17 for the name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String =
      StringBuilder(39).append("GeneratedJsonAdapter(SettingsGroupData)").toString()
}
