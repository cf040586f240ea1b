/*
 * Moshi JSON adapter for EnterPhoneSubtask whose init, fromJson and toJson each throw
 * NullPointerException.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EnterPhoneSubtaskJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EnterPhoneSubtask>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }


  override fun fromJson(reader: JsonReader): EnterPhoneSubtask? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: EnterPhoneSubtask?) {
    throw NullPointerException()
  }

  /**
   * Capacity 39 is the label's exact length: 21 prefix characters, 17 for the name, 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("EnterPhoneSubtask").append(')')
  }
}
