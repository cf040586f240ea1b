package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapterBase] for [InjectionEvent].
 */
class InjectionEventJsonAdapter(moshi: Moshi) : JsonAdapterBase<InjectionEvent>() {

    init {
        // This adapter cannot be constructed; creation always fails.
        throw NullPointerException()
    }

    /**
     * The first argument matches the literal's length, 36 characters; change both together.
     */
    override fun toString(): String = StringBuilder(36).append("GeneratedJsonAdapter(InjectionEvent)").toString()
}
