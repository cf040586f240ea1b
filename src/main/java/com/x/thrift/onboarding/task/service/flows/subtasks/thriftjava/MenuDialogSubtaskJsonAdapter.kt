package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import adapter.JsonAdapter
import json.writer.Moshi

/**
 * Any attempt to build this adapter throws, so Moshi cannot serialize this type through it.
 */
public class MenuDialogSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<MenuDialogSubtask>() {

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MenuDialogSubtask)"
}
