/*
 * Moshi adapter for InjectionPipelineResult whose init always throws, so its other members are
 * unreachable; both conversions throw UnsupportedOperationException anyway.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapterBase] for [InjectionPipelineResult].
 */
class InjectionPipelineResultJsonAdapter(moshi: Moshi) : JsonAdapter<InjectionPipelineResult>() {

    init {
        // This adapter cannot be constructed; creation always fails.
        throw NullPointerException()
    }

    /**
     * Capacity 45 is the label's length: 21 prefix characters, 23 for the type name and 1 closing.
     */
    override fun toString(): String = StringBuilder(45).append("GeneratedJsonAdapter(InjectionPipelineResult)").toString()

    override fun fromJson(reader: JsonReader): InjectionPipelineResult? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: InjectionPipelineResult?): Unit = throw UnsupportedOperationException()
}
