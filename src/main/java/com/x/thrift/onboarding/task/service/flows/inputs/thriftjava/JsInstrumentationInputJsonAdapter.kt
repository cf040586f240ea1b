/*
 * Moshi adapter for JsInstrumentationInput whose reading and writing both throw
 * UnsupportedOperationException, so only toString returns normally.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class JsInstrumentationInputJsonAdapter(moshi: Moshi) : JsonAdapter<JsInstrumentationInput>() {
    public override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(JsInstrumentationInput)") }

    /**
     * Throws before touching the reader, so no token of the input is consumed.
     */
    override fun fromJson(reader: JsonReader): JsInstrumentationInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: JsInstrumentationInput?): Unit = throw UnsupportedOperationException()
}
