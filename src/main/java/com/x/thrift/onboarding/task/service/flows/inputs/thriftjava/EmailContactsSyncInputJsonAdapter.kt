/*
 * Subclasses Moshi's JsonAdapter for EmailContactsSyncInput, but its constructor always throws
 * NullPointerException, so any Moshi setup that instantiates it fails at that point.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class EmailContactsSyncInputJsonAdapter(moshi: Moshi) : JsonAdapter<EmailContactsSyncInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EmailContactsSyncInput)"

    /**
     * Neither override reads nor writes JSON: both throw UnsupportedOperationException, and no
     * instance can exist to call them.
     */
    override fun fromJson(reader: JsonReader): EmailContactsSyncInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: EmailContactsSyncInput?): Unit = throw UnsupportedOperationException()
}
