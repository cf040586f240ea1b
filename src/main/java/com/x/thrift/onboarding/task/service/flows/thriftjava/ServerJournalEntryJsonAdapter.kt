package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

public class ServerJournalEntryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter() {
  /**
   * Capacity 40 is 21 chars of prefix, 18 of name, and 1 for ')'.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ServerJournalEntry").append(')')
    }
}
