/*
 * Moshi JsonAdapter for TweetData in which fromJson and toJson both throw
 * UnsupportedOperationException, so no field of TweetData is read or written.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TweetDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TweetData>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): TweetData? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: TweetData?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 31 equals the label length: 21 for the prefix, 9 for TweetData and 1 for ")".
   */
  override fun toString(): String = StringBuilder(31).append("GeneratedJsonAdapter(TweetData)").toString()
}
