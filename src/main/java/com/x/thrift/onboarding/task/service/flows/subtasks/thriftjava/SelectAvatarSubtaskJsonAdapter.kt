package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import Aa.StringFormatter
import app.ui5.ChatItemKt
import json.writer.Moshi

public class SelectAvatarSubtaskJsonAdapter(moshi: Moshi) : ChatItemKt() {
  /**
   * The first argument, 41, equals the length of the literal that follows.
   */
  override fun toString(): String =
      StringFormatter.buildString(41, "GeneratedJsonAdapter(SelectAvatarSubtask)")
}
