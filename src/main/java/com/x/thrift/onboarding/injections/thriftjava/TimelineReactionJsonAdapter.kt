/*
 * Moshi JsonAdapter for TimelineReaction whose init throws NullPointerException. fromJson and
 * toJson throw UnsupportedOperationException instead of mapping execution and maxExecutionCount.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineReactionJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineReaction>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): TimelineReaction? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: TimelineReaction?): Unit = throw UnsupportedOperationException()

  /**
   * Returns a constant label naming TimelineReaction.
   */
  override fun toString(): String = "GeneratedJsonAdapter(TimelineReaction)"
}
