/*
 * A Moshi JsonAdapter for Header in which fromJson and toJson both throw
 * UnsupportedOperationException, leaving toString as the only member that returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HeaderJsonAdapter(moshi: Moshi) : JsonAdapter<Header>() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): Header? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: Header?): Unit = throw UnsupportedOperationException()

    /**
     * The capacity of 28 is the exact label length: 21 for the prefix and "(", 6 for Header and 1
     * for ")".
     */
    override fun toString() = buildString(28) { append("GeneratedJsonAdapter(Header)") }
}
