/*
 * Declares the Moshi JsonAdapter type for DebugProfileInfo, a record of three strings that default
 * to empty, and reports itself as GeneratedJsonAdapter(DebugProfileInfo).
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DebugProfileInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DebugProfileInfo>() {

    init {
        // Building this adapter always fails.
        throw NullPointerException()
    }
    override fun fromJson(reader: JsonReader): DebugProfileInfo? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: DebugProfileInfo?): Unit = throw UnsupportedOperationException()


    override fun toString(): String {
        // The capacity equals the string length: 21 for the prefix, 16 for DebugProfileInfo and 1
        // for the closing parenthesis make 38.
        return StringBuilder(38).append("GeneratedJsonAdapter(DebugProfileInfo)").toString()
    }
}
