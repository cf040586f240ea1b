/*
 * Moshi adapter type for InterestPickerSubtask; its fromJson and toJson both throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InterestPickerSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<InterestPickerSubtask>() {
    /**
     * Capacity 43 is 21 + 21 for "InterestPickerSubtask" + 1, which matches the literal's length.
     */
    public override fun toString(): String = StringBuilder(43).append("GeneratedJsonAdapter(InterestPickerSubtask)").toString()

    override fun fromJson(reader: JsonReader): InterestPickerSubtask? = throw UnsupportedOperationException()

    /**
     * Throws even when value is null, so no JSON null is written.
     */
    override fun toJson(writer: JsonWriter, value: InterestPickerSubtask?): Unit = throw UnsupportedOperationException()
}
