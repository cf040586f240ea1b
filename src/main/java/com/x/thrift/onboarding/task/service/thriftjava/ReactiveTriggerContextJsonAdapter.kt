/*
 * Moshi JsonAdapter for ReactiveTriggerContext. Init throws NullPointerException, so the
 * constructor never returns, and fromJson and toJson throw it too.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ReactiveTriggerContextJsonAdapter(moshi: Moshi) : JsonAdapter<ReactiveTriggerContext>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * No JSON is consumed from the reader, because the expression body is only the throw.
     */
    override fun fromJson(reader: JsonReader): ReactiveTriggerContext? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: ReactiveTriggerContext?): Unit = throw NullPointerException()

    override fun toString() =
        "GeneratedJsonAdapter(ReactiveTriggerContext)"
}
