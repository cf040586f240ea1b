package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import Aa.StringFormatter
import app.ui5.ChatItemKt
import json.writer.Moshi

public class SelectMediaSubtaskJsonAdapter(moshi: Moshi) : ChatItemKt() {
  /**
   * The length is 40 here, one shorter than the banner adapter, matching this shorter literal.
   */
  override fun toString(): String =
      StringFormatter.buildString(40, "GeneratedJsonAdapter(SelectMediaSubtask)")
}
