/*
 * Moshi adapter for ListData that names itself but rejects every read and write with
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ListDataJsonAdapter(moshi: Moshi) : JsonAdapter<ListData>() {
    public override fun toString(): String =
        buildString(30) { append("GeneratedJsonAdapter(ListData)") }

    override fun fromJson(reader: JsonReader): ListData? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ListData?): Unit = throw UnsupportedOperationException()
}
