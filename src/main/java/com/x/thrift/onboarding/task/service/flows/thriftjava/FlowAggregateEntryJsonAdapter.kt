/*
 * Moshi adapter for FlowAggregateEntry whose fromJson and toJson both throw
 * UnsupportedOperationException, so only toString returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FlowAggregateEntryJsonAdapter(moshi: Moshi) : JsonAdapter<FlowAggregateEntry>() {
    override fun fromJson(reader: JsonReader): FlowAggregateEntry? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: FlowAggregateEntry?): Unit = throw UnsupportedOperationException()

    override fun toString(): String {
        // Capacity 40 is the label's exact length: 21 for the prefix with parenthesis, 18 for the
        // name, 1 for the close.
        return StringBuilder(40).append("GeneratedJsonAdapter(FlowAggregateEntry)").toString()
    }
}
