/*
 * A Moshi JsonAdapter for FlowFlatEntry whose fromJson and toJson both throw
 * UnsupportedOperationException, so any read or write through it fails.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
public class FlowFlatEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlowFlatEntry>() {
  override fun fromJson(reader: JsonReader): FlowFlatEntry? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: FlowFlatEntry?): Unit = throw UnsupportedOperationException()


  /**
   * Capacity 35 is the exact result length: 21 prefix characters, 13 for the name and 1 for the
   * bracket.
   */
  override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(FlowFlatEntry)").toString()
}
