package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

/**
 * Moshi adapter for ReactiveTrigger; moshi is a constructor parameter only, never kept.
 */
@Suppress("unused", "ClassName")
class ReactiveTriggerJsonAdapter(moshi: Moshi) : JsonAdapter() {
}
