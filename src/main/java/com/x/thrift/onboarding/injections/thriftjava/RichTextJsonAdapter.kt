/*
 * Moshi adapter for RichText whose init block always throws NullPointerException; fromJson and
 * toJson throw UnsupportedOperationException, and only toString returns a value.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RichTextJsonAdapter(moshi: Moshi) : JsonAdapter<RichText>() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): RichText? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: RichText?): Unit = throw UnsupportedOperationException()

    /**
     * Capacity 30 matches the label length: 20 for GeneratedJsonAdapter, 8 for the type name, 2
     * for the parentheses.
     */
    override fun toString(): String =
        StringBuilder(30).append("GeneratedJsonAdapter(RichText)").toString()
}
