/*
 * Gives Moshi an adapter for SelectMediaSubtask whose fromJson and toJson both throw
 * UnsupportedOperationException, so only toString returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SelectMediaSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<SelectMediaSubtask>() {
  override fun fromJson(reader: JsonReader): SelectMediaSubtask? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: SelectMediaSubtask?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 40 is the label's exact length: 21 for the prefix, 18 for the name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String =
      StringBuilder(40).append("GeneratedJsonAdapter(SelectMediaSubtask)").toString()
}
