/*
 * Moshi JsonAdapter for SettingsValue that converts nothing in either direction: the init block
 * throws NullPointerException before any instance exists, and fromJson and toJson each throw
 * UnsupportedOperationException instead of reading or writing.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class SettingsValueJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsValue>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): SettingsValue? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SettingsValue?): Unit = throw UnsupportedOperationException()

    override fun toString(): String = "GeneratedJsonAdapter(SettingsValue)"
}
