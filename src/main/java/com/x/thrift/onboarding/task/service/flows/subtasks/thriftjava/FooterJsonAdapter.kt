/*
 * A Moshi JsonAdapter for Footer in which both conversion directions throw
 * UnsupportedOperationException, and toString is the only method that returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FooterJsonAdapter(moshi: Moshi) : JsonAdapter<Footer>() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): Footer? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: Footer?): Unit = throw UnsupportedOperationException()

    /**
     * The capacity of 28 is the label length: 21 for the prefix with "(", 6 for Footer and 1 for
     * ")".
     */
    override fun toString() = buildString(28) { append("GeneratedJsonAdapter(Footer)") }
}
