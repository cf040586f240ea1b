/*
 * Declares a Moshi JsonAdapter for OpenExternalLinkSubtask whose reading and writing methods each
 * throw UnsupportedOperationException, so JSON for this type does not pass through it; only
 * toString returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class OpenExternalLinkSubtaskJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OpenExternalLinkSubtask>() {
  init {
    // The shrunk build leaves this adapter unusable: construction always fails.
    throw NullPointerException()
  }

  /**
   * Capacity 45 is the 21-character prefix, the 23-character type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OpenExternalLinkSubtask").append(')')
    }

    override fun fromJson(reader: JsonReader): OpenExternalLinkSubtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: OpenExternalLinkSubtask?): Unit = throw UnsupportedOperationException()
}
