/*
 * Moshi adapter for RemoteTimelineReaction whose init block always throws NullPointerException;
 * fromJson and toJson throw UnsupportedOperationException, and only toString returns a value.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RemoteTimelineReactionJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteTimelineReaction>() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): RemoteTimelineReaction? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: RemoteTimelineReaction?): Unit = throw UnsupportedOperationException()

    /**
     * Capacity 44 matches the label length: 20 for GeneratedJsonAdapter, 22 for the type name, 2
     * for the parentheses.
     */
    override fun toString(): String =
        StringBuilder(44).append("GeneratedJsonAdapter(RemoteTimelineReaction)").toString()
}
