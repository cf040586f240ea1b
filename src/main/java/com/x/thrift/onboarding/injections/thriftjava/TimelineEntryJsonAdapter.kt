package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * This adapter is for the TimelineEntry parent, and the Tweet variant has its own separate
 * adapter.
 */
class TimelineEntryJsonAdapter(moshi: Moshi) : JsonAdapter() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }
}
