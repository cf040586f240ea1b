package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

public class ResponseJournalJsonAdapter(
  moshi: Moshi,
) : JsonAdapter() {
  /**
   * Capacity 37 is 21 chars of prefix, 15 of name, and 1 for ')'.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ResponseJournal").append(')')
    }
}
