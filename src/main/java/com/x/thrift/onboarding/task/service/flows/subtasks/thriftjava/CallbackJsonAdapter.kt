/*
 * Declares a Moshi JsonAdapter for Callback whose fromJson and toJson both throw
 * UnsupportedOperationException, so only toString returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CallbackJsonAdapter(moshi: Moshi) : JsonAdapter<Callback>() {
    override fun fromJson(reader: JsonReader): Callback? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: Callback?): Unit = throw UnsupportedOperationException()

    /**
     * A capacity of 30 is exactly the length of the text: 21 + 8 + 1 characters.
     */
    override fun toString(): String = StringBuilder(30).append("GeneratedJsonAdapter(Callback)").toString()
}
