/*
 * A Moshi JsonAdapter for GatedAction whose init block throws NullPointerException, so its
 * constructor never returns an instance; fromJson and toJson also throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
public class GatedActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GatedAction>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }
  override fun fromJson(reader: JsonReader): GatedAction? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: GatedAction?): Unit = throw UnsupportedOperationException()


  /**
   * Capacity 33 is the exact length of the returned text.
   */
  override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(GatedAction)").toString()
}
