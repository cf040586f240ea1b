/*
 * Moshi JsonAdapter for TimelineEntry. Its init throws NullPointerException, and fromJson and
 * toJson throw UnsupportedOperationException instead of reading or writing JSON.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/**
 * Declares no toString override, so it keeps JsonAdapter's default.
 */
class TimelineEntryJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineEntry>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

    override fun fromJson(reader: JsonReader): TimelineEntry? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TimelineEntry?): Unit = throw UnsupportedOperationException()
}
