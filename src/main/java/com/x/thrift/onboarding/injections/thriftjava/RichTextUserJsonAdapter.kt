/*
 * Moshi adapter for RichTextUser whose init block always throws NullPointerException; fromJson and
 * toJson throw UnsupportedOperationException, and only toString returns a value.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RichTextUserJsonAdapter(moshi: Moshi) : JsonAdapter<RichTextUser>() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): RichTextUser? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: RichTextUser?): Unit = throw UnsupportedOperationException()

    /**
     * Capacity 34 matches the label length: 20 for GeneratedJsonAdapter, 12 for the type name, 2
     * for the parentheses.
     */
    override fun toString(): String =
        StringBuilder(34).append("GeneratedJsonAdapter(RichTextUser)").toString()
}
