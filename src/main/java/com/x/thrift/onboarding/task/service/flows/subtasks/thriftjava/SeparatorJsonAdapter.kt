package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import Aa.StringFormatter
import app.ui5.ChatItemKt
import json.writer.Moshi

public class SeparatorJsonAdapter(moshi: Moshi) : ChatItemKt() {
  /**
   * The length argument, 31, matches the characters in "GeneratedJsonAdapter(Separator)".
   */
  override fun toString(): String =
      StringFormatter.buildString(31, "GeneratedJsonAdapter(Separator)")
}
