/*
 * Declares the Moshi JsonAdapter type for the top-level FocusedTimelineActionContext. Of the
 * adapters here, it is the only one whose construction completes; it calls JsonReader.Options.of
 * with no names and keeps no reference to the result.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FocusedTimelineActionContextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FocusedTimelineActionContext>() {

    init {
        // Unlike the sibling adapters, construction here builds its (empty) name options instead of
        // throwing.
        JsonReader.Options.of()
    }
    override fun fromJson(reader: JsonReader): FocusedTimelineActionContext? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: FocusedTimelineActionContext?): Unit = throw UnsupportedOperationException()


    override fun toString(): String {
        // The capacity equals the string length: 21 for the prefix, 28 for
        // FocusedTimelineActionContext and 1 for the closing parenthesis make 50.
        return StringBuilder(50).append("GeneratedJsonAdapter(FocusedTimelineActionContext)").toString()
    }
}
