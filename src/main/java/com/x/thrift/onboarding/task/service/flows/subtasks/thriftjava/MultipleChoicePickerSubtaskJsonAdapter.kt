package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import adapter.JsonAdapter
import json.writer.Moshi

/**
 * Constructor always throws NullPointerException; only toString is declared, and it cannot be
 * reached on an instance.
 */
public class MultipleChoicePickerSubtaskJsonAdapter(moshi: Moshi) :
    JsonAdapter<MultipleChoicePickerSubtask>() {

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MultipleChoicePickerSubtask)"
}
