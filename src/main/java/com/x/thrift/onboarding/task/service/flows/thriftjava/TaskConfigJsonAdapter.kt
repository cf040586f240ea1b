/*
 * Moshi JsonAdapter type for TaskConfig whose fromJson and toJson each throw
 * UnsupportedOperationException, so no JSON is read or written through it.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TaskConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TaskConfig>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): TaskConfig? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: TaskConfig?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 32 is exactly the label's length: 21 for "GeneratedJsonAdapter(", 10 for TaskConfig,
   * 1 for ")".
   */
  override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(TaskConfig)").toString()
}
