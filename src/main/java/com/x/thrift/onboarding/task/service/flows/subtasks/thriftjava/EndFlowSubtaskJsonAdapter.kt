package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import adapter.JsonAdapterBase
import json.writer.AdapterRegistry
import util.StringFormatter

class EndFlowSubtaskJsonAdapter(moshi: AdapterRegistry) : JsonAdapterBase() {
  init {
    // The adapter body is stripped; construction always fails.
    throw NullPointerException()
  }

  /**
   * 36 is the length of "GeneratedJsonAdapter(EndFlowSubtask)", which is 21 + 14 + 1 characters.
   */
  override fun toString(): String = StringFormatter.build(36, "GeneratedJsonAdapter(EndFlowSubtask)")
}
