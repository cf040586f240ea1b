package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapterBase] for [InjectionPipelineResult].
 */
class InjectionPipelineResultJsonAdapter(moshi: Moshi) : JsonAdapterBase<InjectionPipelineResult>() {

    init {
        // This adapter cannot be constructed; creation always fails.
        throw NullPointerException()
    }

    /**
     * The first argument matches the literal's length, 45 characters; update both together.
     */
    override fun toString(): String = StringBuilder(45).append("GeneratedJsonAdapter(InjectionPipelineResult)").toString()
}
