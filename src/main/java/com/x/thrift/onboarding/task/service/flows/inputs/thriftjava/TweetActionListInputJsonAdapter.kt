package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.JsonAdapter
import json.writer.Moshi

public class TweetActionListInputJsonAdapter(moshi: Moshi) : JsonAdapter<TweetActionListInput>() {
  /**
   * Capacity 42 is exact: 21 for the prefix, 20 for "TweetActionListInput", 1 for ')'. Change it
   * if the name changes.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("TweetActionListInput").append(')')
  }
}
