/*
 * Exposes a Moshi JsonAdapter for ConnectTabDeepLinkSubtask whose construction throws in init, and
 * whose fromJson and toJson overrides throw UnsupportedOperationException for any reader, writer
 * or value, a null value included.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConnectTabDeepLinkSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectTabDeepLinkSubtask>() {
  init {
    // Construction always fails with a NullPointerException.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): ConnectTabDeepLinkSubtask? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: ConnectTabDeepLinkSubtask?): Unit = throw UnsupportedOperationException()

  /**
   * Constant label naming ConnectTabDeepLinkSubtask.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ConnectTabDeepLinkSubtask)"
}
