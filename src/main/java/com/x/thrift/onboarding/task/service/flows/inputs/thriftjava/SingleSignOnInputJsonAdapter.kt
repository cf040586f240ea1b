package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.JsonAdapter
import json.writer.Moshi

public class SingleSignOnInputJsonAdapter(moshi: Moshi) : JsonAdapter<SingleSignOnInput>() {
  /**
   * Capacity 39 is exact: 21 for the prefix, 17 for "SingleSignOnInput", 1 for ')'.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("SingleSignOnInput").append(')')
  }
}
