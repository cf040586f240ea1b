/*
 * Moshi adapter type for JsInstrumentationSubtask; read and write both throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class JsInstrumentationSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<JsInstrumentationSubtask>() {
    /**
     * Capacity 46 is 21 + 24 for "JsInstrumentationSubtask" + 1, which matches the literal's
     * length.
     */
    public override fun toString(): String = StringBuilder(46).append("GeneratedJsonAdapter(JsInstrumentationSubtask)").toString()

    /**
     * Throws before reading, so timeoutMs and nextLink are never parsed by this path.
     */
    override fun fromJson(reader: JsonReader): JsInstrumentationSubtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: JsInstrumentationSubtask?): Unit = throw UnsupportedOperationException()
}
