/*
 * Moshi JsonAdapter for TimelineWithContext. Its init throws NullPointerException, and fromJson
 * and toJson throw UnsupportedOperationException instead of reading or writing id and context.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineWithContextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimelineWithContext>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): TimelineWithContext? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: TimelineWithContext?): Unit = throw UnsupportedOperationException()

  /**
   * Returns a constant label naming TimelineWithContext.
   */
  override fun toString(): String = "GeneratedJsonAdapter(TimelineWithContext)"
}
