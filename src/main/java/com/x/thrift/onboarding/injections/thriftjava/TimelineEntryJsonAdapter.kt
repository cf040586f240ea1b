package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

/**
 * This adapter is for the TimelineEntry parent, and the Tweet variant has its own separate
 * adapter.
 */
class TimelineEntryJsonAdapter(moshi: c_2) : x_2() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }
}
