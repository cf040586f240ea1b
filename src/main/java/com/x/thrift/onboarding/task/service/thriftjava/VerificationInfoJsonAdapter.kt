/*
 * Moshi adapter for VerificationInfo whose fromJson and toJson both throw
 * UnsupportedOperationException, so none of its four fields pass through this adapter.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

class VerificationInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerificationInfo>(){
    /**
     * Fixed label; it never prints field values.
     */
    override fun toString(): String = "GeneratedJsonAdapter(VerificationInfo)"

    override fun fromJson(reader: JsonReader): VerificationInfo? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: VerificationInfo?): Unit = throw UnsupportedOperationException()
}
