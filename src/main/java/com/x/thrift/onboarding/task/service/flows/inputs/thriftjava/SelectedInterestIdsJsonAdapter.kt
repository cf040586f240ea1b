/*
 * Moshi adapter for SelectedInterestIds whose reading and writing both throw
 * UnsupportedOperationException, so none of that type's JSON passes through it.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelectedInterestIdsJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedInterestIds>() {
    override fun fromJson(reader: JsonReader): SelectedInterestIds? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SelectedInterestIds?): Unit = throw UnsupportedOperationException()


    /**
     * Capacity 41 covers the 21-character prefix, the 19-character name and ")" exactly.
     */
    override fun toString(): String = StringBuilder(41).append("GeneratedJsonAdapter(SelectedInterestIds)").toString()
}
