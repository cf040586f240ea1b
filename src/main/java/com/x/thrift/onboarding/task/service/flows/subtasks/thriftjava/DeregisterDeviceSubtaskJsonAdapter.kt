/*
 * Declares the Moshi JsonAdapter for DeregisterDeviceSubtask; reading and writing both throw
 * UnsupportedOperationException whatever the reader, writer or value, and toString returns a fixed
 * label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeregisterDeviceSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<DeregisterDeviceSubtask>() {
  init {
    // The adapter body is stripped; construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): DeregisterDeviceSubtask? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: DeregisterDeviceSubtask?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 45 matches the label exactly: 21 characters of prefix, 23 for the class name and one
   * closing parenthesis.
   */
  override fun toString(): String = StringBuilder(45).append("GeneratedJsonAdapter(DeregisterDeviceSubtask)").toString()
}
