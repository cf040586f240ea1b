/*
 * Declares a Moshi JsonAdapter for CTASubtask whose fromJson and toJson both throw
 * UnsupportedOperationException, so only toString returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CTASubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<CTASubtask>() {
    override fun fromJson(reader: JsonReader): CTASubtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: CTASubtask?): Unit = throw UnsupportedOperationException()

    /**
     * A capacity of 32 is exactly the length of the text: 21 + 10 + 1 characters.
     */
    override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(CTASubtask)").toString()
}
