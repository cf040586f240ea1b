/*
 * Moshi adapter for SelectedCustomInterest where fromJson and toJson throw
 * UnsupportedOperationException before touching the reader, writer or value, including null.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelectedCustomInterestJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedCustomInterest>() {
    override fun fromJson(reader: JsonReader): SelectedCustomInterest? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SelectedCustomInterest?): Unit = throw UnsupportedOperationException()


    /**
     * 44 = 21 + 22 + 1, the exact label length, so the builder is sized once.
     */
    override fun toString(): String = StringBuilder(44).append("GeneratedJsonAdapter(SelectedCustomInterest)").toString()
}
