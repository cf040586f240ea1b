package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import adapter.JsonAdapter
import json.writer.Moshi

/**
 * Instantiating this adapter always throws NullPointerException, so it never reaches any read or
 * write.
 */
public class MessageInjectionJsonAdapter(moshi: Moshi) : JsonAdapter<MessageInjection>() {

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MessageInjection)"
}
