/*
 * Moshi adapter for SecurityKeyInput whose fromJson and toJson each throw
 * UnsupportedOperationException on any call, so only toString returns.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SecurityKeyInputJsonAdapter(moshi: Moshi) : JsonAdapter<SecurityKeyInput>() {
    override fun fromJson(reader: JsonReader): SecurityKeyInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SecurityKeyInput?): Unit = throw UnsupportedOperationException()


    /**
     * Capacity 38 is exactly the label's length (21 for "GeneratedJsonAdapter(", 16 for the name,
     * 1 for ")"), so the builder never grows.
     */
    override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(SecurityKeyInput)").toString()
}
