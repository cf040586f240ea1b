package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.JsonAdapter
import json.writer.Moshi

public class TopicsSelectorInputJsonAdapter(moshi: Moshi) : JsonAdapter<TopicsSelectorInput>() {
  /**
   * Capacity 41 is exact: 21 for the prefix, 19 for "TopicsSelectorInput", 1 for ')'. Change it if
   * the name changes.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("TopicsSelectorInput").append(')')
  }
}
