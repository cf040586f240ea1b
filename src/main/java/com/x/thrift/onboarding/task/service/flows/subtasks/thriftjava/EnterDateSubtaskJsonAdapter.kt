/*
 * Moshi JsonAdapter type for EnterDateSubtask, whose toString labels it with the adapter prefix
 * and the type name.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

class EnterDateSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<EnterDateSubtask>() {
    init {
        throw NullPointerException()
    }

    /**
     * Capacity 38 is exact: 21 prefix characters, 16 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EnterDateSubtask").append(')')
    }

    override fun fromJson(reader: JsonReader): EnterDateSubtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: EnterDateSubtask?): Unit = throw UnsupportedOperationException()
}
