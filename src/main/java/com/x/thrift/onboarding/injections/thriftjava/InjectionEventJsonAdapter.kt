/*
 * Moshi adapter for InjectionEvent whose init block throws, so no instance exists and its toString
 * and conversion methods never run on a real object.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapterBase] for [InjectionEvent].
 */
class InjectionEventJsonAdapter(moshi: Moshi) : JsonAdapter<InjectionEvent>() {

    init {
        // This adapter cannot be constructed; creation always fails.
        throw NullPointerException()
    }

    /**
     * Capacity 36 matches the label: 21 prefix characters, 14 for the type name and 1 closing.
     */
    override fun toString(): String = StringBuilder(36).append("GeneratedJsonAdapter(InjectionEvent)").toString()

    override fun fromJson(reader: JsonReader): InjectionEvent? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: InjectionEvent?): Unit = throw UnsupportedOperationException()
}
