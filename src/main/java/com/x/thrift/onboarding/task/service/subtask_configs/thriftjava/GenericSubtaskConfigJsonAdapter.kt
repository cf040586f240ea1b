/*
 * Holds a Moshi adapter type for GenericSubtaskConfig whose init block throws
 * NullPointerException, so no instance is ever built. Reading and writing both throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GenericSubtaskConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenericSubtaskConfig>() {
  init {
    // Creating this adapter always fails.
    throw NullPointerException()
  }
  override fun fromJson(reader: JsonReader): GenericSubtaskConfig? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: GenericSubtaskConfig?): Unit = throw UnsupportedOperationException()


  /**
   * Capacity 42 matches the literal: 21 prefix characters, 20 for the type name and one closing
   * parenthesis.
   */
  override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(GenericSubtaskConfig)").toString()
}
