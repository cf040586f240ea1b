/*
 * Provides a Moshi adapter for the nested SubtaskConfig.SurveyChoiceSelectionSubtask type. Its
 * init block throws NullPointerException, so an instance never exists. fromJson and toJson would
 * each throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SubtaskConfig_SurveyChoiceSelectionSubtaskJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubtaskConfig.SurveyChoiceSelectionSubtask>() {
  init {
    // Creating this adapter always fails.
    throw NullPointerException()
  }
  override fun fromJson(reader: JsonReader): SubtaskConfig.SurveyChoiceSelectionSubtask? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: SubtaskConfig.SurveyChoiceSelectionSubtask?): Unit = throw UnsupportedOperationException()


  /**
   * Capacity 64 covers the 21-character prefix, the 42-character nested type name and the closing
   * parenthesis.
   */
  override fun toString(): String = StringBuilder(64).append("GeneratedJsonAdapter(SubtaskConfig.SurveyChoiceSelectionSubtask)").toString()
}
