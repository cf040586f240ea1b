/*
 * Declares the Moshi JsonAdapter for EmailContactsSyncSubtask; fromJson and toJson throw
 * UnsupportedOperationException for any input, null included, and toString returns a fixed label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmailContactsSyncSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<EmailContactsSyncSubtask>() {
  init {
    // The adapter body is stripped; construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): EmailContactsSyncSubtask? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: EmailContactsSyncSubtask?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 46 is the label's exact length: 21 characters of prefix, 24 for the class name and
   * one closing parenthesis.
   */
  override fun toString(): String = StringBuilder(46).append("GeneratedJsonAdapter(EmailContactsSyncSubtask)").toString()
}
