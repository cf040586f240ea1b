/*
 * Moshi adapter for FeedbackInfo; every fromJson or toJson call throws
 * UnsupportedOperationException, and toString returns a fixed label.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FeedbackInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackInfo>() {
  override fun fromJson(reader: JsonReader): FeedbackInfo? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: FeedbackInfo?): Unit = throw UnsupportedOperationException()

  /**
   * 34 is the label's exact length: 21 for the prefix, 12 for FeedbackInfo, and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(FeedbackInfo)").toString()
}
