package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import adapter.JsonAdapterBase
import json.writer.AdapterRegistry
import util.StringFormatter

class EmailContactsSyncSubtaskJsonAdapter(moshi: AdapterRegistry) : JsonAdapterBase() {
  init {
    // The adapter body is stripped; construction always fails.
    throw NullPointerException()
  }

  /**
   * 46 is the length of "GeneratedJsonAdapter(EmailContactsSyncSubtask)", which is 21 + 24 + 1
   * characters.
   */
  override fun toString(): String = StringFormatter.build(46, "GeneratedJsonAdapter(EmailContactsSyncSubtask)")
}
