/*
 * Declares a Moshi JsonAdapter for ChoiceValue whose init block throws, so construction never
 * completes, and whose fromJson and toJson each throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChoiceValueJsonAdapter(moshi: Moshi) : JsonAdapter<ChoiceValue>() {
  init {
    // Construction always fails with a NullPointerException.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): ChoiceValue? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: ChoiceValue?): Unit = throw UnsupportedOperationException()

  /**
   * Gives a fixed label naming ChoiceValue.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ChoiceValue)"
}
