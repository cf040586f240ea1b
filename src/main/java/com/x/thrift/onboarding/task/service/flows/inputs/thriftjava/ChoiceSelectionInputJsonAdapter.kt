/*
 * A Moshi JsonAdapter for ChoiceSelectionInput, where every call to fromJson or toJson throws
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ChoiceSelectionInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChoiceSelectionInput>() {
    public override fun toString(): String = "GeneratedJsonAdapter(ChoiceSelectionInput)"

    /**
     * No choices are read, because the exception comes before any token.
     */
    public override fun fromJson(reader: JsonReader): ChoiceSelectionInput? = throw UnsupportedOperationException()

    /**
     * The value, null or not, is never written.
     */
    public override fun toJson(writer: JsonWriter, value: ChoiceSelectionInput?): Unit = throw UnsupportedOperationException()
}
