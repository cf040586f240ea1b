/*
 * Declares a Moshi JsonAdapter for BrowsableNuxSubtask. Building it throws NullPointerException
 * from init, and fromJson and toJson throw UnsupportedOperationException without touching the
 * reader or writer.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter implementation for [BrowsableNuxSubtask].
 */
@Suppress(names = arrayOf("UNCHECKED_CAST"))
public class BrowsableNuxSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<BrowsableNuxSubtask>() {
    init {
        // Constructing this adapter always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): BrowsableNuxSubtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: BrowsableNuxSubtask?): Unit = throw UnsupportedOperationException()

    /**
     * This is the only shown member that returns a value, yet it cannot be reached, because
     * construction always throws first.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BrowsableNuxSubtask)"
}
