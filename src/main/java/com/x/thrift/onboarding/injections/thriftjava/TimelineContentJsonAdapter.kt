/*
 * Moshi JsonAdapter for TimelineContent whose every entry point throws. Instantiation fails with
 * NullPointerException in init, and fromJson and toJson throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineContentJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineContent>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): TimelineContent? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: TimelineContent?): Unit = throw UnsupportedOperationException()

  /**
   * Returns a fixed label naming the adapted type; it reads no instance state.
   */
  override fun toString(): String = "GeneratedJsonAdapter(TimelineContent)"
}
