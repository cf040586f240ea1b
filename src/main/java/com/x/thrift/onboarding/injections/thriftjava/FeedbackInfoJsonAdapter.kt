package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.Moshi

public class FeedbackInfoJsonAdapter(moshi: Moshi) : x_2() {
  /**
   * The capacity 34 matches the literal length; edit both if renaming the class.
   */
  override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(FeedbackInfo)").toString()
}
