package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

class TimelineReactionExecution_GraphQLRemoteJsonAdapter(moshi: c_2) : x_2() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * The label uses the dotted path TimelineReactionExecution.GraphQLRemote, although the adapter
   * class name uses an underscore.
   */
  override fun toString(): String = "GeneratedJsonAdapter(TimelineReactionExecution.GraphQLRemote)"
}
