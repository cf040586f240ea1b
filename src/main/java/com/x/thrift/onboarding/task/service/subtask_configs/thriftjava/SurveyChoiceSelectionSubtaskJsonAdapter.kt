/*
 * Holds a Moshi adapter type for SurveyChoiceSelectionSubtask that throws NullPointerException
 * while being constructed. Its fromJson and toJson both throw UnsupportedOperationException, so it
 * never converts any JSON.
 */
package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SurveyChoiceSelectionSubtaskJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurveyChoiceSelectionSubtask>() {
  init {
    // Creating this adapter always fails.
    throw NullPointerException()
  }
  override fun fromJson(reader: JsonReader): SurveyChoiceSelectionSubtask? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: SurveyChoiceSelectionSubtask?): Unit = throw UnsupportedOperationException()


  /**
   * Capacity 50 equals the literal's length: a 21-character prefix, a 28-character type name and
   * one parenthesis.
   */
  override fun toString(): String = StringBuilder(50).append("GeneratedJsonAdapter(SurveyChoiceSelectionSubtask)").toString()
}
