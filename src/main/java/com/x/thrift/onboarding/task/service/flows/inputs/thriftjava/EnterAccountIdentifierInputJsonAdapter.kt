/*
 * Subclasses Moshi's JsonAdapter for EnterAccountIdentifierInput, but it fails on construction
 * with NullPointerException, so no caller ever holds an instance.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class EnterAccountIdentifierInputJsonAdapter(moshi: Moshi) : JsonAdapter<EnterAccountIdentifierInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    /**
     * Returns a fixed label naming the value type; like the two conversions below, it needs an
     * instance, which the throwing init prevents.
     */
    override fun toString() = "GeneratedJsonAdapter(EnterAccountIdentifierInput)"

    override fun fromJson(reader: JsonReader): EnterAccountIdentifierInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: EnterAccountIdentifierInput?): Unit = throw UnsupportedOperationException()
}
