/*
 * Moshi adapter type for InstructionInjection; reading and writing both throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InstructionInjectionJsonAdapter(moshi: Moshi) : JsonAdapter<InstructionInjection>() {
    /**
     * Capacity 42 is 21 + 20 for "InstructionInjection" + 1, the literal's exact length.
     */
    public override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(InstructionInjection)").toString()

    /**
     * Throws for any input, so a null subtaskId is never decoded here.
     */
    override fun fromJson(reader: JsonReader): InstructionInjection? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: InstructionInjection?): Unit = throw UnsupportedOperationException()
}
