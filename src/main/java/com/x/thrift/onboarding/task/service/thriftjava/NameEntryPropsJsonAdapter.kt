/*
 * Moshi adapter for NameEntryProps whose init block, fromJson and toJson all throw
 * NullPointerException, so no instance exists to read or write JSON.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NameEntryPropsJsonAdapter(moshi: Moshi) : JsonAdapter<NameEntryProps>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): NameEntryProps? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: NameEntryProps?): Unit = throw NullPointerException()

    /**
     * Only toString returns normally, giving a fixed label.
     */
    override fun toString() =
        "GeneratedJsonAdapter(NameEntryProps)"
}
