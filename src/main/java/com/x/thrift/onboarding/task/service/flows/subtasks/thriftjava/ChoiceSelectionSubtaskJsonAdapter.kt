/*
 * Supplies a Moshi JsonAdapter for ChoiceSelectionSubtask that yields no working adapter: its init
 * block throws before any instance exists, and both fromJson and toJson throw
 * UnsupportedOperationException for any reader, writer or value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChoiceSelectionSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<ChoiceSelectionSubtask>() {
  init {
    // Construction always fails with a NullPointerException.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): ChoiceSelectionSubtask? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: ChoiceSelectionSubtask?): Unit = throw UnsupportedOperationException()

  /**
   * Returns a fixed label naming the target type, the same for every adapter instance.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ChoiceSelectionSubtask)"
}
