package com.x.thrift.onboarding.task.service.flows.thriftjava

import json.writer.Moshi
import app.ui5.x_2

public class RequestJournalJsonAdapter(
  moshi: Moshi,
) : x_2() {
  /**
   * Capacity 36 is 21 chars of prefix, 14 of name, and 1 for ')'.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RequestJournal").append(')')
    }
}
