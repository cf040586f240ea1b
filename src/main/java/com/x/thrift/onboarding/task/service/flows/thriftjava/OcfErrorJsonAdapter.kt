package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

public class OcfErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter() {
  /**
   * Capacity 30 is 21 chars of prefix, 8 of name, and 1 for ')'.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("OcfError").append(')')
    }
}
