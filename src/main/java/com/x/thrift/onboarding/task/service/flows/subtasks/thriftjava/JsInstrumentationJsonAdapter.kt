/*
 * Moshi adapter type for JsInstrumentation; both conversion methods throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class JsInstrumentationJsonAdapter(moshi: Moshi) : JsonAdapter<JsInstrumentation>() {
    /**
     * Capacity 39 is 21 + 17 for "JsInstrumentation" + 1, the literal's exact length.
     */
    public override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(JsInstrumentation)").toString()

    /**
     * Throws for any JSON, so a missing url never decodes to null here.
     */
    override fun fromJson(reader: JsonReader): JsInstrumentation? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: JsInstrumentation?): Unit = throw UnsupportedOperationException()
}
