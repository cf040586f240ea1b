/*
 * Declares a Moshi JsonAdapter for UserFollowPrompt in which every path throws: construction
 * raises NullPointerException, and fromJson and toJson raise UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class UserFollowPromptJsonAdapter(moshi: Moshi) : JsonAdapter<UserFollowPrompt>() {

    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * Capacity 38 equals the label length: a 21-character prefix, the 16-character type name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(")
            append("UserFollowPrompt")
            append(')')
        }

    override fun fromJson(reader: JsonReader): UserFollowPrompt? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: UserFollowPrompt?): Unit = throw UnsupportedOperationException()
}
