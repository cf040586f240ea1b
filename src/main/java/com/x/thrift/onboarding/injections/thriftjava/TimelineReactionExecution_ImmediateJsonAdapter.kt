package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

class TimelineReactionExecution_ImmediateJsonAdapter(moshi: c_2) : x_2() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * The dotted label mirrors the nested type path, TimelineReactionExecution.Immediate, rather
   * than this underscored class name.
   */
  override fun toString(): String = "GeneratedJsonAdapter(TimelineReactionExecution.Immediate)"
}
