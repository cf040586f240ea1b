/*
 * A Moshi JsonAdapter for UsernameEntryInput whose fromJson and toJson both throw
 * UnsupportedOperationException; only toString yields a value, a fixed label.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UsernameEntryInputJsonAdapter(moshi: Moshi) : JsonAdapter<UsernameEntryInput>() {
    override fun fromJson(reader: JsonReader): UsernameEntryInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: UsernameEntryInput?): Unit = throw UnsupportedOperationException()

    override fun toString(): String = "GeneratedJsonAdapter(UsernameEntryInput)"
}
