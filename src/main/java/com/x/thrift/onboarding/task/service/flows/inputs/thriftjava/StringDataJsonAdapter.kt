/*
 * fromJson and toJson each throw UnsupportedOperationException on any call, so this Moshi adapter
 * converts no StringData.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StringDataJsonAdapter(moshi: Moshi) : JsonAdapter<StringData>() {
  override fun fromJson(reader: JsonReader): StringData? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: StringData?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 32 fits exactly: 21 prefix characters, 10 for the name and one parenthesis.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("StringData").append(')')
  }
}
