package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import adapter.JsonAdapterBase
import json.writer.AdapterRegistry
import util.StringFormatter

class EnterAccountIdentifierSubtaskJsonAdapter(moshi: AdapterRegistry) : JsonAdapterBase() {
  init {
    // The adapter body is stripped; construction always fails.
    throw NullPointerException()
  }

  /**
   * 51 is the length of "GeneratedJsonAdapter(EnterAccountIdentifierSubtask)", which is 21 + 29 +
   * 1 characters.
   */
  override fun toString(): String = StringFormatter.build(51, "GeneratedJsonAdapter(EnterAccountIdentifierSubtask)")
}
