/*
 * Moshi adapter for MultipleChoicePickerInput whose fromJson and toJson each throw
 * UnsupportedOperationException on every call.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MultipleChoicePickerInputJsonAdapter(moshi: Moshi) : JsonAdapter<MultipleChoicePickerInput>() {
    public override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(MultipleChoicePickerInput)") }

    /**
     * Throws at once, so the reader stays where it was.
     */
    override fun fromJson(reader: JsonReader): MultipleChoicePickerInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: MultipleChoicePickerInput?): Unit = throw UnsupportedOperationException()
}
