/*
 * Declares the Moshi JsonAdapter type for ContentContext, binding it to JsonReader and JsonWriter
 * through the fromJson and toJson overrides. Unlike its sibling adapters, it does not override
 * toString and keeps the JsonAdapter default.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class ContentContextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentContext>() {

    init {
        // Building this adapter always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): ContentContext? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ContentContext?): Unit = throw UnsupportedOperationException()
}
