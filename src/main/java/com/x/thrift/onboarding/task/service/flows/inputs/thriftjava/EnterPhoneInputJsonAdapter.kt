/*
 * Subclasses Moshi's JsonAdapter for EnterPhoneInput, but it throws NullPointerException on
 * construction, so no live instance of it can be registered or used.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class EnterPhoneInputJsonAdapter(moshi: Moshi) : JsonAdapter<EnterPhoneInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EnterPhoneInput)"

    /**
     * Neither direction is handled: both overrides throw UnsupportedOperationException, and the
     * final class cannot be built to call them.
     */
    override fun fromJson(reader: JsonReader): EnterPhoneInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: EnterPhoneInput?): Unit = throw UnsupportedOperationException()
}
