/*
 * Moshi adapter for TweetContext whose conversions both throw UnsupportedOperationException;
 * TweetContext itself carries @Serializable and element serializers for kotlinx.serialization
 * instead.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

class TweetContextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TweetContext>(){
    override fun toString(): String = "GeneratedJsonAdapter(TweetContext)"

    override fun fromJson(reader: JsonReader): TweetContext? = throw UnsupportedOperationException()

    /**
     * Throws even for a null value, before writing anything.
     */
    override fun toJson(writer: JsonWriter, value: TweetContext?): Unit = throw UnsupportedOperationException()
}
