package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

public class RequestJournalJsonAdapter(
  moshi: Moshi,
) : JsonAdapter() {
  /**
   * Capacity 36 is 21 chars of prefix, 14 of name, and 1 for ')'.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RequestJournal").append(')')
    }
}
