/*
 * Moshi JsonAdapter for TimelineReactionExecution.GraphQLRemote. Its init throws
 * NullPointerException, and fromJson and toJson throw UnsupportedOperationException whatever
 * reader, writer or value they receive.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineReactionExecution_GraphQLRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineReactionExecution.GraphQLRemote>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): TimelineReactionExecution.GraphQLRemote? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: TimelineReactionExecution.GraphQLRemote?): Unit = throw UnsupportedOperationException()

  /**
   * Fixed label that keeps the nested class name's dot, as in
   * TimelineReactionExecution.GraphQLRemote.
   */
  override fun toString(): String = "GeneratedJsonAdapter(TimelineReactionExecution.GraphQLRemote)"
}
