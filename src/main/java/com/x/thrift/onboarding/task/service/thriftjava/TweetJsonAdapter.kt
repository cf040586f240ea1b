/*
 * Moshi adapter for Tweet; fromJson and toJson throw UnsupportedOperationException on every call,
 * and toString gives a fixed label.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

class TweetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Tweet>(){
    override fun toString(): String = "GeneratedJsonAdapter(Tweet)"

    /**
     * No token is read before the throw.
     */
    override fun fromJson(reader: JsonReader): Tweet? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: Tweet?): Unit = throw UnsupportedOperationException()
}
