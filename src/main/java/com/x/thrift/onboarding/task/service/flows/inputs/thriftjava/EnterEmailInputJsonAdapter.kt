/*
 * Subclasses Moshi's JsonAdapter for EnterEmailInput, but it throws NullPointerException in its
 * init, so the class yields no usable instance.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class EnterEmailInputJsonAdapter(moshi: Moshi) : JsonAdapter<EnterEmailInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EnterEmailInput)"

    /**
     * Reading and writing both throw UnsupportedOperationException, so even with an instance no
     * EnterEmailInput would be parsed or emitted.
     */
    override fun fromJson(reader: JsonReader): EnterEmailInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: EnterEmailInput?): Unit = throw UnsupportedOperationException()
}
