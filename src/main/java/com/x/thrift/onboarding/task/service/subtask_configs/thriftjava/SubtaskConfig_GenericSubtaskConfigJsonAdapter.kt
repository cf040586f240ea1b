/*
 * Declares a Moshi adapter for the nested SubtaskConfig.GenericSubtaskConfig type. Constructing it
 * throws NullPointerException, and both conversion methods throw UnsupportedOperationException, so
 * it neither reads nor writes JSON.
 */
package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SubtaskConfig_GenericSubtaskConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubtaskConfig.GenericSubtaskConfig>() {
  init {
    // Creating this adapter always fails.
    throw NullPointerException()
  }
  override fun fromJson(reader: JsonReader): SubtaskConfig.GenericSubtaskConfig? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: SubtaskConfig.GenericSubtaskConfig?): Unit = throw UnsupportedOperationException()


  /**
   * Capacity 56 fits the 21-character prefix, the 34-character qualified name
   * SubtaskConfig.GenericSubtaskConfig and the closing parenthesis exactly.
   */
  override fun toString(): String = StringBuilder(56).append("GeneratedJsonAdapter(SubtaskConfig.GenericSubtaskConfig)").toString()
}
