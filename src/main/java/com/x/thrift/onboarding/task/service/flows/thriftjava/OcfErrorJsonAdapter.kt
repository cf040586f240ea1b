package com.x.thrift.onboarding.task.service.flows.thriftjava

import json.writer.Moshi
import app.ui5.x_2

public class OcfErrorJsonAdapter(
  moshi: Moshi,
) : x_2() {
  /**
   * Capacity 30 is 21 chars of prefix, 8 of name, and 1 for ')'.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("OcfError").append(')')
    }
}
