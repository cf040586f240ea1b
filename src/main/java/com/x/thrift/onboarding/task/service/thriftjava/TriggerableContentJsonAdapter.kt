/*
 * Moshi adapter type for TriggerableContent whose read and write both throw
 * UnsupportedOperationException, so any Moshi call that reaches it fails instead of producing a
 * value.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

class TriggerableContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TriggerableContent>(){
    override fun toString(): String = "GeneratedJsonAdapter(TriggerableContent)"

    /**
     * Throws before touching the reader, so no token is consumed.
     */
    override fun fromJson(reader: JsonReader): TriggerableContent? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TriggerableContent?): Unit = throw UnsupportedOperationException()
}
