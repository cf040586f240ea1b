/*
 * A Moshi JsonAdapter for FlowLocation whose init block throws NullPointerException, so its
 * constructor never returns an instance; fromJson and toJson also throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
public class FlowLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlowLocation>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }
  override fun fromJson(reader: JsonReader): FlowLocation? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: FlowLocation?): Unit = throw UnsupportedOperationException()


  /**
   * Capacity 34 is the exact length of the returned text.
   */
  override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(FlowLocation)").toString()
}
