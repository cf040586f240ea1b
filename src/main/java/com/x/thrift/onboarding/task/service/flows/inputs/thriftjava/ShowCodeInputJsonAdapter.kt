package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.JsonAdapter
import json.writer.Moshi

public class ShowCodeInputJsonAdapter(moshi: Moshi) : JsonAdapter<ShowCodeInput>() {
  /**
   * Capacity 35 is exact: 21 for the prefix, 13 for "ShowCodeInput", 1 for ')'.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ShowCodeInput").append(')')
  }
}
