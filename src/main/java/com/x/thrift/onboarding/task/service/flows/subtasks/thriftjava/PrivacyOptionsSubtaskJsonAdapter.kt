/*
 * Declares a Moshi adapter for PrivacyOptionsSubtask that never converts JSON, since construction
 * throws NullPointerException.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrivacyOptionsSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<PrivacyOptionsSubtask>() {
  init {
    throw NullPointerException()
  }

  /**
   * Reading and writing both throw UnsupportedOperationException, whatever the reader, writer or
   * value.
   */
  override fun fromJson(reader: JsonReader): PrivacyOptionsSubtask? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: PrivacyOptionsSubtask?): Unit = throw UnsupportedOperationException()

  /**
   * Yields the fixed text GeneratedJsonAdapter(PrivacyOptionsSubtask).
   */
  override fun toString() = "GeneratedJsonAdapter(${"PrivacyOptionsSubtask"})"
}
