/*
 * Moshi adapter for SettingResponse where both reading and writing throw
 * UnsupportedOperationException unconditionally, so only toString returns normally.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SettingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SettingResponse>() {
    override fun fromJson(reader: JsonReader): SettingResponse? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SettingResponse?): Unit = throw UnsupportedOperationException()


    /**
     * Capacity 37 equals the label length: 21 for the prefix, 15 for "SettingResponse" and 1 for
     * ")".
     */
    override fun toString(): String = StringBuilder(37).append("GeneratedJsonAdapter(SettingResponse)").toString()
}
