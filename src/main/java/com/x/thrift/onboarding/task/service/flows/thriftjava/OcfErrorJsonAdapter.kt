/*
 * A Moshi adapter for OcfError that names itself through toString, while fromJson and toJson throw
 * UnsupportedOperationException on every call.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

public class OcfErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OcfError>() {
  /**
   * A capacity of 30 fits the result with no regrowth: the 21-character prefix, 8 for OcfError and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("OcfError").append(')')
    }

    override fun fromJson(reader: JsonReader): OcfError? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: OcfError?): Unit = throw UnsupportedOperationException()
}
