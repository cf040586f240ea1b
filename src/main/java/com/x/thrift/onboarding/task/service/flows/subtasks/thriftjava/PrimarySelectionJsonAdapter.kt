/*
 * Declares a Moshi JsonAdapter for PrimarySelection whose fromJson and toJson each throw
 * UnsupportedOperationException, leaving toString as the only method that returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class PrimarySelectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrimarySelection>() {
  init {
    // The shrunk build leaves this adapter unusable: construction always fails.
    throw NullPointerException()
  }

  /**
   * Capacity 38 is the 21-character prefix, the 16-character type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PrimarySelection").append(')')
    }

    override fun fromJson(reader: JsonReader): PrimarySelection? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: PrimarySelection?): Unit = throw UnsupportedOperationException()
}
