package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

public class ServerJournalJsonAdapter(
  moshi: Moshi,
) : JsonAdapter() {
  /**
   * Capacity 35 is 21 chars of prefix, 13 of name, and 1 for ')'.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ServerJournal").append(')')
    }
}
