/*
 * Moshi adapter for the nested TriggerableEntry.Tweet type; both conversions throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.Moshi
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry.Tweet as TriggerableEntry_Tweet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

class TriggerableEntry_TweetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TriggerableEntry_Tweet>(){
    /**
     * The label keeps the dotted nested name.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TriggerableEntry.Tweet)"

    override fun fromJson(reader: JsonReader): TriggerableEntry_Tweet? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TriggerableEntry_Tweet?): Unit = throw UnsupportedOperationException()
}
