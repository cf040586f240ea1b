/*
 * Declares the Moshi JsonAdapter type for the nested ContentContext.FocusedTimelineActionContext.
 * The class name replaces the dot with an underscore, while toString reports the dotted name.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentContext_FocusedTimelineActionContextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentContext.FocusedTimelineActionContext>() {

    init {
        // Building this adapter always fails.
        throw NullPointerException()
    }
    override fun fromJson(reader: JsonReader): ContentContext.FocusedTimelineActionContext? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ContentContext.FocusedTimelineActionContext?): Unit = throw UnsupportedOperationException()


    override fun toString(): String {
        // The capacity equals the string length: 21 for the prefix, 43 for
        // ContentContext.FocusedTimelineActionContext and 1 for the closing parenthesis make 65.
        return StringBuilder(65).append("GeneratedJsonAdapter(ContentContext.FocusedTimelineActionContext)").toString()
    }
}
