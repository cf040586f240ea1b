package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.Moshi

public class FeedbackActionConfigJsonAdapter(moshi: Moshi) : x_2() {
  /**
   * The capacity 42 matches the appended literal's length; keep them in step.
   */
  override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(FeedbackActionConfig)").toString()
}
