/*
 * A Moshi adapter for Subtask whose fromJson and toJson both throw UnsupportedOperationException;
 * only toString returns a result.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<Subtask>() {
    override fun fromJson(reader: JsonReader): Subtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: Subtask?): Unit = throw UnsupportedOperationException()

    /**
     * The capacity 29 equals the label's exact length.
     */
    override fun toString(): String = StringBuilder(29).append("GeneratedJsonAdapter(Subtask)").toString()
}
