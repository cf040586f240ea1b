/*
 * Declares the Moshi JsonAdapter type for the top-level ContextualFollowPromptContext data class,
 * whose tweetId and authorId default to 0. It is separate from the adapter for the nested
 * ContentContext type of the same simple name.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContextualFollowPromptContextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContextualFollowPromptContext>() {

    init {
        // Building this adapter always fails.
        throw NullPointerException()
    }
    override fun fromJson(reader: JsonReader): ContextualFollowPromptContext? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ContextualFollowPromptContext?): Unit = throw UnsupportedOperationException()


    override fun toString(): String {
        // The capacity equals the string length: 21 for the prefix, 29 for
        // ContextualFollowPromptContext and 1 for the closing parenthesis make 51.
        return StringBuilder(51).append("GeneratedJsonAdapter(ContextualFollowPromptContext)").toString()
    }
}
