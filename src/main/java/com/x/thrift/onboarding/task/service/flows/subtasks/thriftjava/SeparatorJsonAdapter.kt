/*
 * Gives Moshi an adapter for Separator whose fromJson and toJson both throw
 * UnsupportedOperationException, so only toString returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SeparatorJsonAdapter(moshi: Moshi) : JsonAdapter<Separator>() {
  override fun fromJson(reader: JsonReader): Separator? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: Separator?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 31 is the label's exact length: 21 for the prefix, 9 for the name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String =
      StringBuilder(31).append("GeneratedJsonAdapter(Separator)").toString()
}
