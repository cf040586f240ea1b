/*
 * Moshi JsonAdapter for ShowMoreButton in which the init block throws NullPointerException during
 * construction, while fromJson and toJson throw UnsupportedOperationException, so no
 * ShowMoreButton is read from or written to JSON here.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ShowMoreButtonJsonAdapter(moshi: Moshi) : JsonAdapter<ShowMoreButton>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): ShowMoreButton? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ShowMoreButton?): Unit = throw UnsupportedOperationException()

    override fun toString(): String = "GeneratedJsonAdapter(ShowMoreButton)"
}
