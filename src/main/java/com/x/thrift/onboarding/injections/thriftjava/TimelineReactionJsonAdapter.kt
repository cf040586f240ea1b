package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

class TimelineReactionJsonAdapter(moshi: c_2) : x_2() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * This label names the model class TimelineReaction rather than the adapter itself.
   */
  override fun toString(): String = "GeneratedJsonAdapter(TimelineReaction)"
}
