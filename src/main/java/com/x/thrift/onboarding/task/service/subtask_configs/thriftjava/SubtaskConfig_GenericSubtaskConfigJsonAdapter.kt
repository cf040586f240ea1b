package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import Aa.StringFormatter
import app.ui5.ChatItemKt
import json.writer.JsonAdapterRegistry

internal class SubtaskConfig_GenericSubtaskConfigJsonAdapter(
  moshi: JsonAdapterRegistry
) : ChatItemKt() {
  init {
    // Creating this adapter always fails.
    throw NullPointerException()
  }

  /**
   * 56 is the length of the text: 21 for the prefix, 34 for the name, and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = StringFormatter.build(56, "GeneratedJsonAdapter(SubtaskConfig.GenericSubtaskConfig)")
}
