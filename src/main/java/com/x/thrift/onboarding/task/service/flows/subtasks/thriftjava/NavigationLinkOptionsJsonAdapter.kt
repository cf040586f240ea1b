package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import adapter.JsonAdapter
import json.writer.Moshi

/**
 * The init block always throws NullPointerException, so no instance of this adapter exists.
 */
public class NavigationLinkOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationLinkOptions>() {

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NavigationLinkOptions)"
}
