/*
 * Moshi JSON adapter for EnterTextSubtask whose init, fromJson and toJson each throw
 * NullPointerException.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EnterTextSubtaskJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EnterTextSubtask>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }


  override fun fromJson(reader: JsonReader): EnterTextSubtask? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: EnterTextSubtask?) {
    throw NullPointerException()
  }

  /**
   * Capacity 38 is the label's exact length: 21 prefix characters, 16 for the name, 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("EnterTextSubtask").append(')')
  }
}
