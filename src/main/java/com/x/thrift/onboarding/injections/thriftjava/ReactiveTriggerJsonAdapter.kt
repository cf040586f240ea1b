/*
 * Moshi adapter for ReactiveTrigger whose reading and writing both throw
 * UnsupportedOperationException, so any Moshi conversion through it fails.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

@Suppress("unused", "ClassName")
class ReactiveTriggerJsonAdapter(moshi: Moshi) : JsonAdapter<ReactiveTrigger>() {

    /**
     * Throws before consuming any token, so the reader stays where it was.
     */
    override fun fromJson(reader: JsonReader): ReactiveTrigger? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ReactiveTrigger?): Unit = throw UnsupportedOperationException()
}
