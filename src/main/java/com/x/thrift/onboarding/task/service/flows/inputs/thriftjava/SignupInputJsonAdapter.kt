/*
 * This Moshi adapter never reads or writes a SignupInput, because fromJson and toJson each throw
 * UnsupportedOperationException on any call.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SignupInputJsonAdapter(moshi: Moshi) : JsonAdapter<SignupInput>() {
  override fun fromJson(reader: JsonReader): SignupInput? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: SignupInput?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 33 fits exactly: 21 prefix characters, 11 for the name and one parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("SignupInput").append(')')
  }
}
