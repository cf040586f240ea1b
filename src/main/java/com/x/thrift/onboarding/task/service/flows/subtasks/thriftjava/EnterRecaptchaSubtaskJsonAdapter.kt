/*
 * Moshi JSON adapter for EnterRecaptchaSubtask whose init, fromJson and toJson each throw
 * NullPointerException.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EnterRecaptchaSubtaskJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EnterRecaptchaSubtask>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }


  override fun fromJson(reader: JsonReader): EnterRecaptchaSubtask? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: EnterRecaptchaSubtask?) {
    throw NullPointerException()
  }

  /**
   * Capacity 43 is the label's exact length: 21 prefix characters, 21 for the name, 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("EnterRecaptchaSubtask").append(')')
  }
}
