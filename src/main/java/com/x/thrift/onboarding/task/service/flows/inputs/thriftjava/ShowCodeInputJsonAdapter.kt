/*
 * Any call to fromJson or toJson throws UnsupportedOperationException, so this Moshi adapter never
 * converts a ShowCodeInput in either direction.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ShowCodeInputJsonAdapter(moshi: Moshi) : JsonAdapter<ShowCodeInput>() {
  override fun fromJson(reader: JsonReader): ShowCodeInput? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: ShowCodeInput?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 35 fits exactly: 21 prefix characters, 13 for the name and one parenthesis.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ShowCodeInput").append(')')
  }
}
