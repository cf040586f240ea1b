package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui5.x_2
import json.writer.c_2

class ContactsLiveSyncPermissionPromptSubtaskJsonAdapter(
  moshi: c_2,
) : x_2() {
  init {
    // Construction always fails with a NullPointerException.
    throw NullPointerException()
  }

  /**
   * Unreachable on a live instance, since init always throws before construction completes.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ContactsLiveSyncPermissionPromptSubtask)"
}
