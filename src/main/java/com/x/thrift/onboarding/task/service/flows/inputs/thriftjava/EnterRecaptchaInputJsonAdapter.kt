/*
 * Subclasses Moshi's JsonAdapter for EnterRecaptchaInput, but its init throws
 * NullPointerException, so every attempt to construct it fails.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class EnterRecaptchaInputJsonAdapter(moshi: Moshi) : JsonAdapter<EnterRecaptchaInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EnterRecaptchaInput)"

    /**
     * Both conversions throw UnsupportedOperationException without reading or writing JSON, and
     * since the final class cannot be instantiated, neither can be called.
     */
    override fun fromJson(reader: JsonReader): EnterRecaptchaInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: EnterRecaptchaInput?): Unit = throw UnsupportedOperationException()
}
