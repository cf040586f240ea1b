/*
 * Moshi adapter for RichTextEntity whose init block always throws NullPointerException; fromJson
 * and toJson throw UnsupportedOperationException, and only toString returns a value.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RichTextEntityJsonAdapter(moshi: Moshi) : JsonAdapter<RichTextEntity>() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): RichTextEntity? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: RichTextEntity?): Unit = throw UnsupportedOperationException()

    /**
     * Capacity 36 matches the label length: 20 for GeneratedJsonAdapter, 14 for the type name, 2
     * for the parentheses.
     */
    override fun toString(): String =
        StringBuilder(36).append("GeneratedJsonAdapter(RichTextEntity)").toString()
}
