/*
 * Declares the Moshi JsonAdapter for DateInterval; fromJson and toJson throw
 * UnsupportedOperationException for every input, null included, and toString returns a fixed
 * label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DateIntervalJsonAdapter(moshi: Moshi) : JsonAdapter<DateInterval>() {
  init {
    // The adapter body is stripped; construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): DateInterval? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: DateInterval?): Unit = throw UnsupportedOperationException()

  /**
   * The builder's capacity of 34 equals the label's length: 21 characters for the prefix, 12 for
   * the class name and one for the closing parenthesis.
   */
  override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(DateInterval)").toString()
}
