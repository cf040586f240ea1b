/*
 * A Moshi JsonAdapter for FetchPersistedDataSubtask in which reading and writing JSON both throw
 * UnsupportedOperationException, and toString gives a fixed label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FetchPersistedDataSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<FetchPersistedDataSubtask>() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): FetchPersistedDataSubtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: FetchPersistedDataSubtask?): Unit = throw UnsupportedOperationException()

    /**
     * The capacity of 47 is the exact label length: 21 for the prefix and opening parenthesis, 25
     * for the type name and 1 for ")", so the builder never grows.
     */
    override fun toString() = buildString(47) { append("GeneratedJsonAdapter(FetchPersistedDataSubtask)") }
}
