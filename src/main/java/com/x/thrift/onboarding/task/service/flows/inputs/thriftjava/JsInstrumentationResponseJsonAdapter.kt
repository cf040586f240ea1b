/*
 * Moshi adapter for JsInstrumentationResponse: toString returns a fixed label, and fromJson and
 * toJson throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class JsInstrumentationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JsInstrumentationResponse>() {
    public override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(JsInstrumentationResponse)") }

    override fun fromJson(reader: JsonReader): JsInstrumentationResponse? = throw UnsupportedOperationException()

    /**
     * Throws even when value is null, before anything is written.
     */
    override fun toJson(writer: JsonWriter, value: JsInstrumentationResponse?): Unit = throw UnsupportedOperationException()
}
