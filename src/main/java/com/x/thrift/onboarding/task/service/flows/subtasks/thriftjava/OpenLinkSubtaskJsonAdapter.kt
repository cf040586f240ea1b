/*
 * Declares a Moshi JsonAdapter for OpenLinkSubtask whose fromJson and toJson each throw
 * UnsupportedOperationException, leaving toString as the only method that returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class OpenLinkSubtaskJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OpenLinkSubtask>() {
  init {
    // The shrunk build leaves this adapter unusable: construction always fails.
    throw NullPointerException()
  }

  /**
   * Capacity 37 is the 21-character prefix, the 15-character type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OpenLinkSubtask").append(')')
    }

    override fun fromJson(reader: JsonReader): OpenLinkSubtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: OpenLinkSubtask?): Unit = throw UnsupportedOperationException()
}
