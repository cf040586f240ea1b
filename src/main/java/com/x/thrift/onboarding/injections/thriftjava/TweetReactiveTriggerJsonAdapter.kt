/*
 * Declares a Moshi JsonAdapter for TweetReactiveTrigger in which every path throws: construction
 * raises NullPointerException, and fromJson and toJson raise UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class TweetReactiveTriggerJsonAdapter(moshi: Moshi) : JsonAdapter<TweetReactiveTrigger>() {

    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * Capacity 42 equals the label length: a 21-character prefix, the 20-character type name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(")
            append("TweetReactiveTrigger")
            append(')')
        }

    override fun fromJson(reader: JsonReader): TweetReactiveTrigger? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TweetReactiveTrigger?): Unit = throw UnsupportedOperationException()
}
