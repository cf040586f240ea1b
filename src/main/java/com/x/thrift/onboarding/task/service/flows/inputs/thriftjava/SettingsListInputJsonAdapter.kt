package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.JsonAdapter
import json.writer.Moshi

public class SettingsListInputJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsListInput>() {
  /**
   * Capacity 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for the name, 1 for ')'.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("SettingsListInput").append(')')
  }
}
