/*
 * Declares the Moshi JsonAdapter type for the nested ContentContext.TweetContext, named with an
 * underscore where toString shows the dot.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentContext_TweetContextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentContext.TweetContext>() {

    init {
        // Building this adapter always fails.
        throw NullPointerException()
    }
    override fun fromJson(reader: JsonReader): ContentContext.TweetContext? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ContentContext.TweetContext?): Unit = throw UnsupportedOperationException()


    override fun toString(): String {
        // The capacity equals the string length: 21 for the prefix, 27 for
        // ContentContext.TweetContext and 1 for the closing parenthesis make 49.
        return StringBuilder(49).append("GeneratedJsonAdapter(ContentContext.TweetContext)").toString()
    }
}
