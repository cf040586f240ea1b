/*
 * Moshi JsonAdapter type for EnterEmailSubtask, whose toString labels it with the adapter prefix
 * and the type name.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

class EnterEmailSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<EnterEmailSubtask>() {
    init {
        throw NullPointerException()
    }

    /**
     * Capacity 39 is exact: 21 prefix characters, 17 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EnterEmailSubtask").append(')')
    }

    override fun fromJson(reader: JsonReader): EnterEmailSubtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: EnterEmailSubtask?): Unit = throw UnsupportedOperationException()
}
