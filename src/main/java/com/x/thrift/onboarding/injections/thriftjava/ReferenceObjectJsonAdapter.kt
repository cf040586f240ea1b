package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

/**
 * Moshi adapter for ReferenceObject; moshi is a constructor parameter only, never kept.
 */
@Suppress("unused", "ClassName")
class ReferenceObjectJsonAdapter(moshi: Moshi) : JsonAdapter() {
}
