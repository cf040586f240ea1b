package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapterBase] for [InjectionCandidateResult].
 */
class InjectionCandidateResultJsonAdapter(moshi: Moshi) : JsonAdapterBase<InjectionCandidateResult>() {

    init {
        // This adapter cannot be constructed; creation always fails.
        throw NullPointerException()
    }

    /**
     * The first argument equals the length of the literal (46 characters); keep the two in step if
     * the text changes.
     */
    override fun toString(): String = StringBuilder(46).append("GeneratedJsonAdapter(InjectionCandidateResult)").toString()
}
