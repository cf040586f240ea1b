/*
 * Moshi JsonAdapter for ReactivePromptContext: building one throws NullPointerException in init,
 * and the fromJson and toJson bodies consist of the same throw.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ReactivePromptContextJsonAdapter(moshi: Moshi) : JsonAdapter<ReactivePromptContext>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): ReactivePromptContext? = throw NullPointerException()

    /**
     * Nothing is written to the writer, since the throw comes first.
     */
    override fun toJson(writer: JsonWriter, value: ReactivePromptContext?): Unit = throw NullPointerException()

    override fun toString() =
        "GeneratedJsonAdapter(ReactivePromptContext)"
}
