/*
 * A Moshi JsonAdapter for IconWrapper whose read and write methods both throw
 * UnsupportedOperationException, and whose toString returns a constant label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IconWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<IconWrapper>() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): IconWrapper? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: IconWrapper?): Unit = throw UnsupportedOperationException()

    /**
     * The capacity of 33 equals the label length: 21 for "GeneratedJsonAdapter(", 11 for
     * IconWrapper and 1 for ")", so the builder needs no resizing.
     */
    override fun toString() = buildString(33) { append("GeneratedJsonAdapter(IconWrapper)") }
}
