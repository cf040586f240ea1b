/*
 * Moshi adapter for RichTextHashtag whose init block always throws NullPointerException; fromJson
 * and toJson throw UnsupportedOperationException, and only toString returns a value.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RichTextHashtagJsonAdapter(moshi: Moshi) : JsonAdapter<RichTextHashtag>() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): RichTextHashtag? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: RichTextHashtag?): Unit = throw UnsupportedOperationException()

    /**
     * Capacity 37 matches the label length: 20 for GeneratedJsonAdapter, 15 for the type name, 2
     * for the parentheses.
     */
    override fun toString(): String =
        StringBuilder(37).append("GeneratedJsonAdapter(RichTextHashtag)").toString()
}
