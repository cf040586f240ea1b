/*
 * Moshi adapter for BeginVerificationRequest whose fromJson and toJson both throw
 * UnsupportedOperationException, so only toString returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BeginVerificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BeginVerificationRequest>() {
    override fun fromJson(reader: JsonReader): BeginVerificationRequest? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: BeginVerificationRequest?): Unit = throw UnsupportedOperationException()

    override fun toString(): String {
        // Capacity 46 is the label's exact length: 21 for the prefix and its opening parenthesis,
        // 24 for the name, 1 for the close.
        return StringBuilder(46).append("GeneratedJsonAdapter(BeginVerificationRequest)").toString()
    }
}
