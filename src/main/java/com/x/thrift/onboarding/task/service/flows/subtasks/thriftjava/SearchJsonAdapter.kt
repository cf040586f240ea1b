package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui5.JsonAdapter
import json.writer.Moshi

class SearchJsonAdapter(moshi: Moshi) : JsonAdapter<Search>() {
  init {
    throw NullPointerException()
  }

  /**
   * The label names only the model type and carries no field values.
   */
  override fun toString() = "GeneratedJsonAdapter(${"Search"})"
}
