/*
 * Supplies a Moshi adapter for OpenAccountSubtask whose reading and writing both throw
 * UnsupportedOperationException for any input, so Moshi cannot convert this type.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OpenAccountSubtaskJsonAdapter(moshi: Moshi)
    : JsonAdapter<OpenAccountSubtask>()
{
    /**
     * Throws without consuming anything from the reader.
     */
    override fun fromJson(reader: JsonReader): OpenAccountSubtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: OpenAccountSubtask?): Unit = throw UnsupportedOperationException()

    override fun toString(): String =
        "GeneratedJsonAdapter(OpenAccountSubtask)"
}
