/*
 * Moshi adapter for EventData whose conversion methods both throw UnsupportedOperationException,
 * so only toString returns.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EventDataJsonAdapter(moshi: Moshi) : JsonAdapter<EventData>() {
    override fun fromJson(reader: JsonReader): EventData? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: EventData?): Unit = throw UnsupportedOperationException()

    override fun toString(): String {
        // Capacity 31 is the label's exact length: 21 for the prefix with parenthesis, 9 for the
        // name, 1 for the close.
        return StringBuilder(31).append("GeneratedJsonAdapter(EventData)").toString()
    }
}
