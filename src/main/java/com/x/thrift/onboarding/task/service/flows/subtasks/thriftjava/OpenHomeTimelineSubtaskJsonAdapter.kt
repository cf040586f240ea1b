package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui5.ChatItemKt
import json.writer.AdapterRegistry

public class OpenHomeTimelineSubtaskJsonAdapter(
  moshi: AdapterRegistry,
) : ChatItemKt() {
  init {
    // The shrunk build leaves this adapter unusable: construction always fails.
    throw NullPointerException()
  }

  /**
   * 21 prefix chars, 23 name chars and 1 closing parenthesis give the 45-char capacity.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OpenHomeTimelineSubtask").append(')')
    }
}
