/*
 * This Moshi adapter reads and writes no TopicsSelectorInput, since fromJson and toJson each throw
 * UnsupportedOperationException on every call.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TopicsSelectorInputJsonAdapter(moshi: Moshi) : JsonAdapter<TopicsSelectorInput>() {
  override fun fromJson(reader: JsonReader): TopicsSelectorInput? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: TopicsSelectorInput?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 41 fits exactly: 21 prefix characters, 19 for the name and one parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("TopicsSelectorInput").append(')')
  }
}
