package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import Aa.StringFormatter
import app.ui5.ChatItemKt
import json.writer.Moshi

public class SettingsListSubtaskJsonAdapter(moshi: Moshi) : ChatItemKt() {
  /**
   * The length argument, 41, matches the characters in
   * "GeneratedJsonAdapter(SettingsListSubtask)".
   */
  override fun toString(): String =
      StringFormatter.buildString(41, "GeneratedJsonAdapter(SettingsListSubtask)")
}
