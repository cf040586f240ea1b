package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

class TimelineItemReactiveTriggersJsonAdapter(moshi: c_2) : x_2() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * This label reports the model class TimelineItemReactiveTriggers, not this adapter's own class
   * name.
   */
  override fun toString(): String = "GeneratedJsonAdapter(TimelineItemReactiveTriggers)"
}
