package com.x.thrift.onboarding.task.service.flows.thriftjava

import json.writer.Moshi
import app.ui5.x_2

public class OcfErrorBodyJsonAdapter(
  moshi: Moshi,
) : x_2() {
  /**
   * Capacity 34 is 21 chars of prefix, 12 of name, and 1 for ')'.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OcfErrorBody").append(')')
    }
}
