/*
 * Declares a Moshi JsonAdapter for TaskResponseError; reading and writing each end in
 * UnsupportedOperationException without touching the reader or writer.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TaskResponseErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TaskResponseError>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): TaskResponseError? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: TaskResponseError?): Unit = throw UnsupportedOperationException()

  /**
   * The capacity 39 matches the label: 21 for the prefix with its opening parenthesis, 17 for
   * TaskResponseError and 1 for the closing one.
   */
  override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(TaskResponseError)").toString()
}
