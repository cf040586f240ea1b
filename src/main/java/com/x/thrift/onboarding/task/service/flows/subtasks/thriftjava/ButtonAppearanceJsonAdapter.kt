/*
 * Declares a Moshi JsonAdapter for ButtonAppearance. The init block throws NullPointerException,
 * so construction never completes; fromJson and toJson each throw UnsupportedOperationException as
 * well.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter implementation for [ButtonAppearance].
 */
@Suppress(names = arrayOf("UNCHECKED_CAST"))
public class ButtonAppearanceJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonAppearance>() {
    /**
     * The throw escapes the constructor, so anyone that builds this adapter, a Moshi factory
     * included, receives the exception at that point.
     */
    init {
        // Constructing this adapter always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): ButtonAppearance? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ButtonAppearance?): Unit = throw UnsupportedOperationException()

    override fun toString(): String = "GeneratedJsonAdapter(ButtonAppearance)"
}
