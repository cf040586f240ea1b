/*
 * Moshi adapter for FeedbackActionConfig whose fromJson and toJson always throw
 * UnsupportedOperationException, so no JSON is read or written through it.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FeedbackActionConfigJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackActionConfig>() {
  override fun fromJson(reader: JsonReader): FeedbackActionConfig? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: FeedbackActionConfig?): Unit = throw UnsupportedOperationException()

  /**
   * 42 is the label's exact length (21 + 20 for the name + 1), so the builder never has to grow.
   */
  override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(FeedbackActionConfig)").toString()
}
