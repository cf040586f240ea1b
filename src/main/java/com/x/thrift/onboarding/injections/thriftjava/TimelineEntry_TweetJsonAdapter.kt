/*
 * Moshi JsonAdapter for the TimelineEntry.Tweet type. Its constructor throws NullPointerException,
 * and fromJson and toJson throw UnsupportedOperationException without touching the reader or
 * writer.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineEntry_TweetJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineEntry.Tweet>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): TimelineEntry.Tweet? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: TimelineEntry.Tweet?): Unit = throw UnsupportedOperationException()

  /**
   * The label keeps the nested type's dot, as in TimelineEntry.Tweet.
   */
  override fun toString(): String = "GeneratedJsonAdapter(TimelineEntry.Tweet)"
}
