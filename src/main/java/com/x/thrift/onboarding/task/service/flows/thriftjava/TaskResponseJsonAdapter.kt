/*
 * Moshi JsonAdapter for TaskResponse whose fromJson and toJson throw UnsupportedOperationException
 * without consuming the reader or writing to the writer.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TaskResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TaskResponse>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): TaskResponse? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: TaskResponse?): Unit = throw UnsupportedOperationException()

  /**
   * 34 is the exact label length: a 21-character prefix, 12 for TaskResponse and 1 for ")".
   */
  override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(TaskResponse)").toString()
}
