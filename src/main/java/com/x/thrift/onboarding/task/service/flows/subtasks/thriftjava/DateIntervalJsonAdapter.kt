package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import adapter.JsonAdapterBase
import json.writer.AdapterRegistry
import util.StringFormatter

class DateIntervalJsonAdapter(moshi: AdapterRegistry) : JsonAdapterBase() {
  init {
    // The adapter body is stripped; construction always fails.
    throw NullPointerException()
  }

  /**
   * 34 is the length of "GeneratedJsonAdapter(DateInterval)", which is 21 + 12 + 1 characters.
   */
  override fun toString(): String = StringFormatter.build(34, "GeneratedJsonAdapter(DateInterval)")
}
