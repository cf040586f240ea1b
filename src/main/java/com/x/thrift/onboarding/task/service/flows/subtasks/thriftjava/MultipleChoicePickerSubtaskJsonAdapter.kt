/*
 * Declares a Moshi adapter for MultipleChoicePickerSubtask whose init block throws
 * NullPointerException, so construction never completes and the moshi argument is never read.
 * fromJson and toJson throw UnsupportedOperationException, and toString returns a fixed label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MultipleChoicePickerSubtaskJsonAdapter(moshi: Moshi) :
    JsonAdapter<MultipleChoicePickerSubtask>() {

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): MultipleChoicePickerSubtask? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: MultipleChoicePickerSubtask?): Unit = throw UnsupportedOperationException()

  override fun toString(): String = "GeneratedJsonAdapter(MultipleChoicePickerSubtask)"
}
