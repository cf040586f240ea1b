/*
 * A Moshi JsonAdapter for BooleanData whose two conversion methods throw
 * UnsupportedOperationException on every call.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BooleanDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BooleanData>() {
    public override fun toString(): String = "GeneratedJsonAdapter(BooleanData)"

    /**
     * Throws before reading, so the reader keeps its position.
     */
    public override fun fromJson(reader: JsonReader): BooleanData? = throw UnsupportedOperationException()

    /**
     * Null values throw too, and nothing is written.
     */
    public override fun toJson(writer: JsonWriter, value: BooleanData?): Unit = throw UnsupportedOperationException()
}
