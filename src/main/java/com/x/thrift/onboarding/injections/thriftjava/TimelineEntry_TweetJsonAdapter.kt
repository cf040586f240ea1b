package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

class TimelineEntry_TweetJsonAdapter(moshi: c_2) : x_2() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * The label writes TimelineEntry.Tweet with a dot, while the class name uses an underscore.
   */
  override fun toString(): String = "GeneratedJsonAdapter(TimelineEntry.Tweet)"
}
