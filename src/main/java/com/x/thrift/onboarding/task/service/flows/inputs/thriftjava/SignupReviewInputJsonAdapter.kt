/*
 * fromJson and toJson both throw UnsupportedOperationException on every call, so this Moshi
 * adapter cannot read or write a SignupReviewInput.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SignupReviewInputJsonAdapter(moshi: Moshi) : JsonAdapter<SignupReviewInput>() {
  override fun fromJson(reader: JsonReader): SignupReviewInput? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: SignupReviewInput?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 39 fits exactly: 21 prefix characters, 17 for the name and one parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("SignupReviewInput").append(')')
  }
}
