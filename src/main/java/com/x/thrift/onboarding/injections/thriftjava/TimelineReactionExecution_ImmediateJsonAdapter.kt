/*
 * Moshi JsonAdapter for TimelineReactionExecution.Immediate that never reads or writes JSON. Its
 * init throws NullPointerException, and fromJson and toJson throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineReactionExecution_ImmediateJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineReactionExecution.Immediate>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * Throws before reading any token, so the reader's position is left unchanged.
   */
  override fun fromJson(reader: JsonReader): TimelineReactionExecution.Immediate? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: TimelineReactionExecution.Immediate?): Unit = throw UnsupportedOperationException()

  override fun toString(): String = "GeneratedJsonAdapter(TimelineReactionExecution.Immediate)"
}
