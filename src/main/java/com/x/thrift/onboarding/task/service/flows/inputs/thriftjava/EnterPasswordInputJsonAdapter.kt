/*
 * Subclasses Moshi's JsonAdapter for EnterPasswordInput, but its init throws NullPointerException,
 * so constructing it always ends in that exception.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class EnterPasswordInputJsonAdapter(moshi: Moshi) : JsonAdapter<EnterPasswordInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EnterPasswordInput)"

    /**
     * fromJson and toJson each throw UnsupportedOperationException without touching the reader,
     * writer or value, so no password data passes through this class.
     */
    override fun fromJson(reader: JsonReader): EnterPasswordInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: EnterPasswordInput?): Unit = throw UnsupportedOperationException()
}
