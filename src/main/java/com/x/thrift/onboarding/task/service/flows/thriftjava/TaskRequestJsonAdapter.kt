/*
 * Moshi JsonAdapter type for TaskRequest whose fromJson and toJson both throw
 * UnsupportedOperationException instead of reading or writing JSON.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TaskRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TaskRequest>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): TaskRequest? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: TaskRequest?): Unit = throw UnsupportedOperationException()

  /**
   * StringBuilder capacity 33 equals the label length: 21 characters of prefix, 11 of TaskRequest
   * and the closing parenthesis.
   */
  override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(TaskRequest)").toString()
}
