/*
 * Declares the Moshi JsonAdapter type for the nested ContentContext.UserContext, named with an
 * underscore where toString shows the dot.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentContext_UserContextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentContext.UserContext>() {

    init {
        // Building this adapter always fails.
        throw NullPointerException()
    }
    override fun fromJson(reader: JsonReader): ContentContext.UserContext? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ContentContext.UserContext?): Unit = throw UnsupportedOperationException()


    override fun toString(): String {
        // The capacity equals the string length: 21 for the prefix, 26 for
        // ContentContext.UserContext and 1 for the closing parenthesis make 48.
        return StringBuilder(48).append("GeneratedJsonAdapter(ContentContext.UserContext)").toString()
    }
}
