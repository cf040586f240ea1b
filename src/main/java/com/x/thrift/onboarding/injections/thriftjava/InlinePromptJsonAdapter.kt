package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapterBase] for [InlinePrompt].
 */
class InlinePromptJsonAdapter(moshi: Moshi) : JsonAdapterBase<InlinePrompt>() {

    init {
        // This adapter cannot be constructed; creation always fails.
        throw NullPointerException()
    }

    /**
     * The first argument matches the literal's length, 34 characters; edit both together.
     */
    override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(InlinePrompt)").toString()
}
