package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

public class OcfErrorBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter() {
  /**
   * Capacity 34 is 21 chars of prefix, 12 of name, and 1 for ')'.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OcfErrorBody").append(')')
    }
}
