/*
 * Moshi adapter for InlinePrompt: construction throws NullPointerException in init, and fromJson
 * and toJson throw UnsupportedOperationException on every input.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapterBase] for [InlinePrompt].
 */
class InlinePromptJsonAdapter(moshi: Moshi) : JsonAdapter<InlinePrompt>() {

    init {
        // This adapter cannot be constructed; creation always fails.
        throw NullPointerException()
    }

    /**
     * Capacity 34 is the label's length: 21 prefix characters, 12 for the type name and 1 closing.
     */
    override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(InlinePrompt)").toString()

    override fun fromJson(reader: JsonReader): InlinePrompt? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: InlinePrompt?): Unit = throw UnsupportedOperationException()
}
