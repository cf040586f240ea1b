package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui5.x_2
import json.writer.c_2

class ChoiceSelectionSubtaskJsonAdapter(moshi: c_2) : x_2() {
  init {
    // Construction always fails with a NullPointerException.
    throw NullPointerException()
  }

  /**
   * The init block throws before this can be called on any instance, so this string is never
   * produced at runtime.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ChoiceSelectionSubtask)"
}
