/*
 * Declares a Moshi JsonAdapter for BooleanData. Its init block throws NullPointerException and its
 * fromJson and toJson throw UnsupportedOperationException, so BooleanData never passes through it.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter implementation for [BooleanData].
 */
@Suppress(names = arrayOf("UNCHECKED_CAST"))
public class BooleanDataJsonAdapter(moshi: Moshi) : JsonAdapter<BooleanData>() {
    /**
     * The exception leaves the constructor, so no caller ever holds a reference to this adapter.
     */
    init {
        // Constructing this adapter always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): BooleanData? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: BooleanData?): Unit = throw UnsupportedOperationException()

    override fun toString(): String = "GeneratedJsonAdapter(BooleanData)"
}
