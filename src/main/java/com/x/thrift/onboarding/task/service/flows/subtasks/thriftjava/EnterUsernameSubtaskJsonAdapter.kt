/*
 * Moshi JSON adapter for EnterUsernameSubtask whose init, fromJson and toJson each throw
 * NullPointerException.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EnterUsernameSubtaskJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EnterUsernameSubtask>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }


  override fun fromJson(reader: JsonReader): EnterUsernameSubtask? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: EnterUsernameSubtask?) {
    throw NullPointerException()
  }

  /**
   * Capacity 42 is the label's exact length: 21 prefix characters, 20 for the name, 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("EnterUsernameSubtask").append(')')
  }
}
