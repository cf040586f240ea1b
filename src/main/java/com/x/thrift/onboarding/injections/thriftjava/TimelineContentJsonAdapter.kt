package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

class TimelineContentJsonAdapter(moshi: c_2) : x_2() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * This label names the model type rather than the adapter's own class, so output shows
   * TimelineContent.
   */
  override fun toString(): String = "GeneratedJsonAdapter(TimelineContent)"
}
