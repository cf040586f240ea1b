/*
 * A Moshi JsonAdapter for ImageConfig in which reading and writing JSON both throw
 * UnsupportedOperationException, and toString yields a fixed label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ImageConfig>() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): ImageConfig? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ImageConfig?): Unit = throw UnsupportedOperationException()

    /**
     * The capacity of 33 matches the label: 21 characters of prefix including "(", 11 for
     * ImageConfig and 1 for ")".
     */
    override fun toString() = buildString(33) { append("GeneratedJsonAdapter(ImageConfig)") }
}
