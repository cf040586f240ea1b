package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * This adapter covers the TimelineReactionExecution parent, and each variant has its own adapter
 * class.
 */
class TimelineReactionExecutionJsonAdapter(moshi: Moshi) : JsonAdapter() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }
}
