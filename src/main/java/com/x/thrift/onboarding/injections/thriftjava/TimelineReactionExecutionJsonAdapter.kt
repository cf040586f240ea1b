package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

/**
 * This adapter covers the TimelineReactionExecution parent, and each variant has its own adapter
 * class.
 */
class TimelineReactionExecutionJsonAdapter(moshi: c_2) : x_2() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }
}
