/*
 * A Moshi JsonAdapter for FetchTemporaryPasswordSubtask whose fromJson and toJson both throw
 * UnsupportedOperationException instead of converting anything; toString returns a constant label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FetchTemporaryPasswordSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<FetchTemporaryPasswordSubtask>() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): FetchTemporaryPasswordSubtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: FetchTemporaryPasswordSubtask?): Unit = throw UnsupportedOperationException()

    /**
     * The capacity of 51 matches the label: 21 characters of prefix plus "(", 29 for
     * FetchTemporaryPasswordSubtask and 1 for ")", so the buffer is sized exactly once.
     */
    override fun toString() = buildString(51) { append("GeneratedJsonAdapter(FetchTemporaryPasswordSubtask)") }
}
