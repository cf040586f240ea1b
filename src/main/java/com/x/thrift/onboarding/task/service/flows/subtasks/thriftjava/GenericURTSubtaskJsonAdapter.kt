/*
 * A Moshi JsonAdapter for GenericURTSubtask whose fromJson and toJson each throw
 * UnsupportedOperationException, and whose toString returns a fixed descriptive label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GenericURTSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<GenericURTSubtask>() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): GenericURTSubtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: GenericURTSubtask?): Unit = throw UnsupportedOperationException()

    /**
     * The capacity of 39 equals the label length: 21 for "GeneratedJsonAdapter(", 17 for
     * GenericURTSubtask and 1 for the closing parenthesis.
     */
    override fun toString() = buildString(39) { append("GeneratedJsonAdapter(GenericURTSubtask)") }
}
