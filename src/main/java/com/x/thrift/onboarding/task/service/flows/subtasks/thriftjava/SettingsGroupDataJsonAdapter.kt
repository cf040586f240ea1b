package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import Aa.StringFormatter
import app.ui5.ChatItemKt
import json.writer.Moshi

public class SettingsGroupDataJsonAdapter(moshi: Moshi) : ChatItemKt() {
  /**
   * The length argument, 39, matches the characters in "GeneratedJsonAdapter(SettingsGroupData)".
   */
  override fun toString(): String =
      StringFormatter.buildString(39, "GeneratedJsonAdapter(SettingsGroupData)")
}
