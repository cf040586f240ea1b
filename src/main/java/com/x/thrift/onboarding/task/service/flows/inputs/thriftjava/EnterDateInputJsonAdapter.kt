/*
 * Subclasses Moshi's JsonAdapter for EnterDateInput, but its init throws NullPointerException, so
 * building it, directly or through Moshi, always fails.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class EnterDateInputJsonAdapter(moshi: Moshi) : JsonAdapter<EnterDateInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EnterDateInput)"

    /**
     * Reading and writing each throw UnsupportedOperationException, and the final class has no
     * instance to call them on, so EnterDateInput is never converted here.
     */
    override fun fromJson(reader: JsonReader): EnterDateInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: EnterDateInput?): Unit = throw UnsupportedOperationException()
}
