/*
 * Declares a Moshi JsonAdapter for PhoneVerificationSubtask whose reading and writing methods each
 * throw UnsupportedOperationException, so JSON for this type does not pass through it; only
 * toString returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class PhoneVerificationSubtaskJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PhoneVerificationSubtask>() {
  init {
    // The shrunk build leaves this adapter unusable: construction always fails.
    throw NullPointerException()
  }

  /**
   * Capacity 46 is the 21-character prefix, the 24-character type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PhoneVerificationSubtask").append(')')
    }

    override fun fromJson(reader: JsonReader): PhoneVerificationSubtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: PhoneVerificationSubtask?): Unit = throw UnsupportedOperationException()
}
