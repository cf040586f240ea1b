package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.JsonAdapter
import json.writer.Moshi

public class SignupInputJsonAdapter(moshi: Moshi) : JsonAdapter<SignupInput>() {
  /**
   * Capacity 33 is exact: 21 for the prefix, 11 for "SignupInput", 1 for ')'.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("SignupInput").append(')')
  }
}
