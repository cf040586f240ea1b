package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

public class SearchDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter() {
  /**
   * Capacity 32 is 21 chars of prefix, 10 of name, and 1 for ')'.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SearchData").append(')')
    }
}
