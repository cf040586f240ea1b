/*
 * Provides a Moshi JsonAdapter for ConditionalBranchSubtask; its init block throws, so
 * construction never completes, and both fromJson and toJson throw UnsupportedOperationException
 * regardless of reader, writer or value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConditionalBranchSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionalBranchSubtask>() {
  init {
    // Construction always fails with a NullPointerException.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): ConditionalBranchSubtask? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: ConditionalBranchSubtask?): Unit = throw UnsupportedOperationException()

  /**
   * Returns a constant label naming ConditionalBranchSubtask.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ConditionalBranchSubtask)"
}
