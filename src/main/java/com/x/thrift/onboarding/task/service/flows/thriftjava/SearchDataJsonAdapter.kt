package com.x.thrift.onboarding.task.service.flows.thriftjava

import json.writer.Moshi
import app.ui5.x_2

public class SearchDataJsonAdapter(
  moshi: Moshi,
) : x_2() {
  /**
   * Capacity 32 is 21 chars of prefix, 10 of name, and 1 for ')'.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SearchData").append(')')
    }
}
