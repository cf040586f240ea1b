/*
 * Moshi adapter for InjectionCandidateResult that can be constructed but reads and writes no JSON,
 * because both conversions throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapterBase] for [InjectionCandidateResult].
 */
class InjectionCandidateResultJsonAdapter(moshi: Moshi) : JsonAdapter<InjectionCandidateResult>() {

    /**
     * Capacity 46 is the label's exact length: 21 for the prefix with its open parenthesis, 24 for
     * the type name and 1 for the close.
     */
    override fun toString(): String = StringBuilder(46).append("GeneratedJsonAdapter(InjectionCandidateResult)").toString()

    override fun fromJson(reader: JsonReader): InjectionCandidateResult? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: InjectionCandidateResult?): Unit = throw UnsupportedOperationException()
}
