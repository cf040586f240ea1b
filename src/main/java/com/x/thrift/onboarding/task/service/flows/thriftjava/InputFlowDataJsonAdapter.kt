/*
 * A Moshi JsonAdapter for InputFlowData whose init block throws NullPointerException, so its
 * constructor never returns an instance; fromJson and toJson also throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
public class InputFlowDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InputFlowData>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }
  override fun fromJson(reader: JsonReader): InputFlowData? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: InputFlowData?): Unit = throw UnsupportedOperationException()


  /**
   * Capacity 35 is the exact length of the returned text.
   */
  override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(InputFlowData)").toString()
}
