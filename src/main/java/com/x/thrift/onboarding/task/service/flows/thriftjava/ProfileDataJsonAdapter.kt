package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

public class ProfileDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter() {
  /**
   * Capacity 33 is 21 chars of prefix, 11 of name, and 1 for ')'.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProfileData").append(')')
    }
}
