package com.x.thrift.onboarding.task.service.flows.thriftjava

import json.writer.Moshi
import app.ui5.x_2

public class ProfileDataJsonAdapter(
  moshi: Moshi,
) : x_2() {
  /**
   * Capacity 33 is 21 chars of prefix, 11 of name, and 1 for ')'.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProfileData").append(')')
    }
}
