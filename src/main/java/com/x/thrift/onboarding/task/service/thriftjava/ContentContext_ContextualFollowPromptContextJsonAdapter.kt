/*
 * Declares the Moshi JsonAdapter type for the nested ContentContext.ContextualFollowPromptContext.
 * The class name replaces the dot with an underscore, while toString reports the dotted name.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentContext_ContextualFollowPromptContextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentContext.ContextualFollowPromptContext>() {

    init {
        // Building this adapter always fails.
        throw NullPointerException()
    }
    override fun fromJson(reader: JsonReader): ContentContext.ContextualFollowPromptContext? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ContentContext.ContextualFollowPromptContext?): Unit = throw UnsupportedOperationException()


    override fun toString(): String {
        // The capacity equals the string length: 21 for the prefix, 44 for
        // ContentContext.ContextualFollowPromptContext and 1 for the closing parenthesis make 66.
        return StringBuilder(66).append("GeneratedJsonAdapter(ContentContext.ContextualFollowPromptContext)").toString()
    }
}
