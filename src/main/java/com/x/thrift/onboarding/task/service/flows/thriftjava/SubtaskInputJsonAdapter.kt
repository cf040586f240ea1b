/*
 * A Moshi adapter for SubtaskInput in which both reading and writing throw
 * UnsupportedOperationException, so no JSON conversion of this type succeeds through it.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SubtaskInputJsonAdapter(moshi: Moshi) : JsonAdapter<SubtaskInput>() {
    override fun fromJson(reader: JsonReader): SubtaskInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SubtaskInput?): Unit = throw UnsupportedOperationException()

    /**
     * The capacity 34 equals the label's exact length.
     */
    override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(SubtaskInput)").toString()
}
