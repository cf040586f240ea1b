package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.Moshi

public class GraphQLRemoteTimelineReactionJsonAdapter(moshi: Moshi) : x_2() {
  /**
   * The capacity 51 equals the literal's length, so the builder never grows.
   */
  override fun toString(): String =
    StringBuilder(51).append("GeneratedJsonAdapter(GraphQLRemoteTimelineReaction)").toString()
}
