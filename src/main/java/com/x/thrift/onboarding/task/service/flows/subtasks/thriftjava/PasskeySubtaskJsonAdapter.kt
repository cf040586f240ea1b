/*
 * Declares a Moshi JsonAdapter for PasskeySubtask whose fromJson and toJson each throw
 * UnsupportedOperationException, leaving toString as the only method that returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class PasskeySubtaskJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PasskeySubtask>() {
  init {
    // The shrunk build leaves this adapter unusable: construction always fails.
    throw NullPointerException()
  }

  /**
   * Capacity 36 is the 21-character prefix, the 14-character type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PasskeySubtask").append(')')
    }

    override fun fromJson(reader: JsonReader): PasskeySubtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: PasskeySubtask?): Unit = throw UnsupportedOperationException()
}
