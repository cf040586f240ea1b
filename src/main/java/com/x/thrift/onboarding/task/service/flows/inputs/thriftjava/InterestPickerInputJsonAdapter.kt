/*
 * Moshi adapter for InterestPickerInput that can only name itself: fromJson and toJson throw
 * UnsupportedOperationException on every call, null values included.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class InterestPickerInputJsonAdapter(moshi: Moshi) : JsonAdapter<InterestPickerInput>() {
    /**
     * Capacity 41 is the label's exact length: 21 for the prefix, 19 for the type name, 1 for the
     * parenthesis.
     */
    public override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(InterestPickerInput)") }

    override fun fromJson(reader: JsonReader): InterestPickerInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: InterestPickerInput?): Unit = throw UnsupportedOperationException()
}
