/*
 * Moshi JsonAdapter for the TimelineReactionExecution base type. Its init throws
 * NullPointerException, and fromJson and toJson both throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/**
 * Has no toString override, unlike the adapters for the GraphQLRemote, Immediate and Remote cases.
 */
class TimelineReactionExecutionJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineReactionExecution>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

    override fun fromJson(reader: JsonReader): TimelineReactionExecution? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TimelineReactionExecution?): Unit = throw UnsupportedOperationException()
}
