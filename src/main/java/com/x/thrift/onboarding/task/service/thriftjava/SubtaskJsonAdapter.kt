/*
 * Registers Subtask with Moshi without converting it: both conversion methods throw
 * UnsupportedOperationException for any input, null included.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

class SubtaskJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Subtask>(){
    /**
     * Fixed label naming the adapted type; it depends on no state or constructor argument.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Subtask)"

    override fun fromJson(reader: JsonReader): Subtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: Subtask?): Unit = throw UnsupportedOperationException()
}
