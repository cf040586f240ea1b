/*
 * A Moshi adapter for OcfErrorBody where only toString returns a value, and reading or writing
 * JSON always throws UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

public class OcfErrorBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OcfErrorBody>() {
  /**
   * The capacity of 34 matches the output exactly: 21 characters of prefix, 12 for OcfErrorBody
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OcfErrorBody").append(')')
    }

    override fun fromJson(reader: JsonReader): OcfErrorBody? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: OcfErrorBody?): Unit = throw UnsupportedOperationException()
}
