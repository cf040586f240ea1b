/*
 * Declares a Moshi adapter for MessageInjection whose init block throws NullPointerException, so
 * no instance is ever built. Its fromJson and toJson throw UnsupportedOperationException, while
 * toString returns a fixed label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MessageInjectionJsonAdapter(moshi: Moshi) : JsonAdapter<MessageInjection>() {

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): MessageInjection? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: MessageInjection?): Unit = throw UnsupportedOperationException()

  override fun toString(): String = "GeneratedJsonAdapter(MessageInjection)"
}
