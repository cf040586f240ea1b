/*
 * Moshi JsonAdapter type for EnterPasswordSubtask, whose toString labels it with the adapter
 * prefix and the type name.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

class EnterPasswordSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<EnterPasswordSubtask>() {
    init {
        throw NullPointerException()
    }

    /**
     * Capacity 42 is exact: 21 prefix characters, 20 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EnterPasswordSubtask").append(')')
    }

    override fun fromJson(reader: JsonReader): EnterPasswordSubtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: EnterPasswordSubtask?): Unit = throw UnsupportedOperationException()
}
