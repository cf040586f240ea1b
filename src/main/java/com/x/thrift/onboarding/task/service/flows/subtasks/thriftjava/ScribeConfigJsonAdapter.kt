package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui5.JsonAdapter
import json.writer.Moshi

class ScribeConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ScribeConfig>() {
  init {
    throw NullPointerException()
  }

  /**
   * The label names only the model type and carries no field values.
   */
  override fun toString() = "GeneratedJsonAdapter(${"ScribeConfig"})"
}
