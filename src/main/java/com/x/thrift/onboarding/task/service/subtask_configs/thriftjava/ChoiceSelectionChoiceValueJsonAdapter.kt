/*
 * Declares a Moshi adapter for ChoiceSelectionChoiceValue. Its init block throws
 * NullPointerException before construction completes, so no instance is produced. fromJson and
 * toJson each throw UnsupportedOperationException in any case.
 */
package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ChoiceSelectionChoiceValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChoiceSelectionChoiceValue>() {
  init {
    // Creating this adapter always fails.
    throw NullPointerException()
  }
  override fun fromJson(reader: JsonReader): ChoiceSelectionChoiceValue? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: ChoiceSelectionChoiceValue?): Unit = throw UnsupportedOperationException()


  /**
   * The capacity of 48 equals the literal's length: a 21-character prefix, the 26-character type
   * name and the closing parenthesis.
   */
  override fun toString(): String = StringBuilder(48).append("GeneratedJsonAdapter(ChoiceSelectionChoiceValue)").toString()
}
