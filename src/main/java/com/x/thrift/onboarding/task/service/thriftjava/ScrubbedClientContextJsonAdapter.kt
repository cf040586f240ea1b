/*
 * Moshi JsonAdapter for ScrubbedClientContext whose init throws NullPointerException. fromJson and
 * toJson throw the same, and toString returns a fixed label.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ScrubbedClientContextJsonAdapter(moshi: Moshi) : JsonAdapter<ScrubbedClientContext>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * The reader is left untouched, because the body is just the throw.
     */
    override fun fromJson(reader: JsonReader): ScrubbedClientContext? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: ScrubbedClientContext?): Unit = throw NullPointerException()

    override fun toString() =
        "GeneratedJsonAdapter(ScrubbedClientContext)"
}
