package com.x.thrift.onboarding.task.service.flows.thriftjava

import json.writer.Moshi
import app.ui5.x_2

public class ResponseJournalJsonAdapter(
  moshi: Moshi,
) : x_2() {
  /**
   * Capacity 37 is 21 chars of prefix, 15 of name, and 1 for ')'.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ResponseJournal").append(')')
    }
}
