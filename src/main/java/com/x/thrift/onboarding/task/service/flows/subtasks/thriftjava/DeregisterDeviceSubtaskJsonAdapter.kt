package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import adapter.JsonAdapterBase
import json.writer.AdapterRegistry
import util.StringFormatter

class DeregisterDeviceSubtaskJsonAdapter(moshi: AdapterRegistry) : JsonAdapterBase() {
  init {
    // The adapter body is stripped; construction always fails.
    throw NullPointerException()
  }

  /**
   * 45 is the length of "GeneratedJsonAdapter(DeregisterDeviceSubtask)", which is 21 + 23 + 1
   * characters.
   */
  override fun toString(): String = StringFormatter.build(45, "GeneratedJsonAdapter(DeregisterDeviceSubtask)")
}
