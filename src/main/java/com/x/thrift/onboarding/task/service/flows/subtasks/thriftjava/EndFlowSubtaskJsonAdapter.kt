/*
 * Declares the Moshi JsonAdapter for EndFlowSubtask; fromJson and toJson throw
 * UnsupportedOperationException for any input, null included, and toString returns a fixed label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EndFlowSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<EndFlowSubtask>() {
  init {
    // The adapter body is stripped; construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): EndFlowSubtask? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: EndFlowSubtask?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 36 is the label's exact length: 21 characters of prefix, 14 for the class name and
   * one closing parenthesis.
   */
  override fun toString(): String = StringBuilder(36).append("GeneratedJsonAdapter(EndFlowSubtask)").toString()
}
