/*
 * Moshi adapter for TriggerableEntry; unlike its sibling adapters it keeps the inherited toString,
 * and both conversions throw UnsupportedOperationException whatever the argument.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

class TriggerableEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TriggerableEntry>() {

    override fun fromJson(reader: JsonReader): TriggerableEntry? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TriggerableEntry?): Unit = throw UnsupportedOperationException()
}
