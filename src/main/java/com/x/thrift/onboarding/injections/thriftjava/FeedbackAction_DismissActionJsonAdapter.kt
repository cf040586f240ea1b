/*
 * Moshi adapter for the nested FeedbackAction.DismissAction type; both conversion methods throw
 * UnsupportedOperationException, and only toString produces a value.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FeedbackAction_DismissActionJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackAction.DismissAction>() {
  override fun fromJson(reader: JsonReader): FeedbackAction.DismissAction? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: FeedbackAction.DismissAction?): Unit = throw UnsupportedOperationException()

  /**
   * 50 is the label's exact length: 21 for the prefix, 28 for FeedbackAction.DismissAction
   * including the dot, and 1 for the closing parenthesis.
   */
  override fun toString(): String =
    StringBuilder(50).append("GeneratedJsonAdapter(FeedbackAction.DismissAction)").toString()
}
