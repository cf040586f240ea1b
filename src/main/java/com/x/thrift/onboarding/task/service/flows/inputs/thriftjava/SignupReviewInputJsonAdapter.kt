package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.JsonAdapter
import json.writer.Moshi

public class SignupReviewInputJsonAdapter(moshi: Moshi) : JsonAdapter<SignupReviewInput>() {
  /**
   * Capacity 39 is exact: 21 for the prefix, 17 for "SignupReviewInput", 1 for ')'.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("SignupReviewInput").append(')')
  }
}
