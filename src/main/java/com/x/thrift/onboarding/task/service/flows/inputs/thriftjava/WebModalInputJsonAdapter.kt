/*
 * Moshi JsonAdapter for WebModalInput whose init block throws NullPointerException, so no instance
 * is ever returned to a caller; fromJson and toJson each throw UnsupportedOperationException, and
 * toString returns a fixed label naming WebModalInput.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebModalInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebModalInput>() {

  init {
    // This adapter cannot be constructed.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): WebModalInput? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: WebModalInput?): Unit =
      throw UnsupportedOperationException()

  override fun toString(): String = "GeneratedJsonAdapter(WebModalInput)"
}
