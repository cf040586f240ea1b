package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.JsonAdapter
import json.writer.Moshi

public class StringDataJsonAdapter(moshi: Moshi) : JsonAdapter<StringData>() {
  /**
   * Capacity 32 is exact: 21 for the prefix, 10 for "StringData", 1 for ')'.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("StringData").append(')')
  }
}
