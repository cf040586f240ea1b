/*
 * Subclasses Moshi's JsonAdapter for DeregisterDeviceInput, but its init throws
 * NullPointerException before the object exists, so no instance is ever produced.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class DeregisterDeviceInputJsonAdapter(moshi: Moshi) : JsonAdapter<DeregisterDeviceInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(DeregisterDeviceInput)"

    /**
     * The class is final and cannot be built, so fromJson and toJson are never reached; each
     * throws UnsupportedOperationException regardless.
     */
    override fun fromJson(reader: JsonReader): DeregisterDeviceInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: DeregisterDeviceInput?): Unit = throw UnsupportedOperationException()
}
