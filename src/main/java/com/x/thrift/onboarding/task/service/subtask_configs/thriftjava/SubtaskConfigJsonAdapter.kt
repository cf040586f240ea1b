/*
 * Defines a Moshi adapter for SubtaskConfig whose init block throws NullPointerException. Neither
 * fromJson nor toJson, which both throw UnsupportedOperationException, can be reached.
 */
package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

internal class SubtaskConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubtaskConfig>() {
  init {
    // Creating this adapter always fails.
    throw NullPointerException()
  }

    override fun fromJson(reader: JsonReader): SubtaskConfig? = throw UnsupportedOperationException()

    /**
     * There is no toString override here, so the one inherited from JsonAdapter applies.
     */
    override fun toJson(writer: JsonWriter, value: SubtaskConfig?): Unit = throw UnsupportedOperationException()
}
