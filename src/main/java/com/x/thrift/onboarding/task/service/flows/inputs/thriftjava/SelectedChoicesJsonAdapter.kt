/*
 * Moshi adapter for SelectedChoices that throws UnsupportedOperationException for every read and
 * write; of its three overrides, only toString returns.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelectedChoicesJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedChoices>() {
    override fun fromJson(reader: JsonReader): SelectedChoices? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SelectedChoices?): Unit = throw UnsupportedOperationException()


    /**
     * Capacity 37 equals the label's length: 21 for the prefix, 15 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(37).append("GeneratedJsonAdapter(SelectedChoices)").toString()
}
