package com.x.thrift.onboarding.task.service.flows.thriftjava

import json.writer.Moshi
import app.ui5.x_2

public class ServerJournalEntryJsonAdapter(
  moshi: Moshi,
) : x_2() {
  /**
   * Capacity 40 is 21 chars of prefix, 18 of name, and 1 for ')'.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ServerJournalEntry").append(')')
    }
}
