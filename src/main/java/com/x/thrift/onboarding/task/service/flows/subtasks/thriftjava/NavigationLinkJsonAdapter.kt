package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import adapter.JsonAdapter
import json.writer.Moshi

/**
 * Creating this adapter always throws, so NavigationLink JSON must go through another path.
 */
public class NavigationLinkJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationLink>() {

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NavigationLink)"
}
