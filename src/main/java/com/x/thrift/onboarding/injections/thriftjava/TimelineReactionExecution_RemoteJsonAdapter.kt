/*
 * Moshi JsonAdapter for TimelineReactionExecution.Remote. Its init throws NullPointerException,
 * and fromJson and toJson throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineReactionExecution_RemoteJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineReactionExecution.Remote>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): TimelineReactionExecution.Remote? = throw UnsupportedOperationException()

  /**
   * Throws for null values too, before anything is written, so the writer's output stays as it
   * was.
   */
  override fun toJson(writer: JsonWriter, value: TimelineReactionExecution.Remote?): Unit = throw UnsupportedOperationException()

  override fun toString(): String = "GeneratedJsonAdapter(TimelineReactionExecution.Remote)"
}
