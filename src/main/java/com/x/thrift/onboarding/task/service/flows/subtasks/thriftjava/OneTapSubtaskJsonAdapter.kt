/*
 * Supplies a Moshi adapter for OneTapSubtask that supports no conversion: both directions throw
 * UnsupportedOperationException, so a OneTapSubtask cannot be read or written as JSON through
 * Moshi.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OneTapSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<OneTapSubtask>()
{
    override fun fromJson(reader: JsonReader): OneTapSubtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: OneTapSubtask?): Unit = throw UnsupportedOperationException()

    /**
     * Returns a fixed label.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(OneTapSubtask)"
}
