/*
 * Moshi adapter for FlowContext whose conversion methods both throw UnsupportedOperationException,
 * so only toString returns.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FlowContextJsonAdapter(moshi: Moshi) : JsonAdapter<FlowContext>() {
    override fun fromJson(reader: JsonReader): FlowContext? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: FlowContext?): Unit = throw UnsupportedOperationException()

    override fun toString(): String {
        // Capacity 33 is the label's exact length: 21 for the prefix with parenthesis, 11 for the
        // name, 1 for the close.
        return StringBuilder(33).append("GeneratedJsonAdapter(FlowContext)").toString()
    }
}
