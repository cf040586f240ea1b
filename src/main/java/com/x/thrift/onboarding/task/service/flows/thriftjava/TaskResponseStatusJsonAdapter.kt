/*
 * Moshi JsonAdapter type for TaskResponseStatus; both conversion methods throw
 * UnsupportedOperationException and so never return or emit a value.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TaskResponseStatusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TaskResponseStatus>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): TaskResponseStatus? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: TaskResponseStatus?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 40 fits the label exactly: 21 prefix characters, 18 for TaskResponseStatus and the
   * closing parenthesis.
   */
  override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(TaskResponseStatus)").toString()
}
