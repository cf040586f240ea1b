/*
 * Declares the Moshi JsonAdapter for EnterAccountIdentifierSubtask; reading and writing both throw
 * UnsupportedOperationException whatever is passed, null included, and toString returns a fixed
 * label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EnterAccountIdentifierSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<EnterAccountIdentifierSubtask>() {
  init {
    // The adapter body is stripped; construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): EnterAccountIdentifierSubtask? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: EnterAccountIdentifierSubtask?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 51 matches the label exactly: 21 characters for the prefix, 29 for the class name and
   * one for the closing parenthesis, so the builder never grows.
   */
  override fun toString(): String = StringBuilder(51).append("GeneratedJsonAdapter(EnterAccountIdentifierSubtask)").toString()
}
