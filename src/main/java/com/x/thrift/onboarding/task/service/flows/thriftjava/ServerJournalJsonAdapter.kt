package com.x.thrift.onboarding.task.service.flows.thriftjava

import json.writer.Moshi
import app.ui5.x_2

public class ServerJournalJsonAdapter(
  moshi: Moshi,
) : x_2() {
  /**
   * Capacity 35 is 21 chars of prefix, 13 of name, and 1 for ')'.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ServerJournal").append(')')
    }
}
