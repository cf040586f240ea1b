package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.Moshi

public class FeedbackAction_DismissActionJsonAdapter(moshi: Moshi) : x_2() {
  /**
   * The capacity 50 equals the literal's length, dot in the variant name included.
   */
  override fun toString(): String =
    StringBuilder(50).append("GeneratedJsonAdapter(FeedbackAction.DismissAction)").toString()
}
