/*
 * Moshi adapter type for Image whose read and write calls both throw, leaving toString as its only
 * working member.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
    /**
     * Capacity 27 is the literal's length, which is 21 + 5 for "Image" + 1.
     */
    public override fun toString(): String = StringBuilder(27).append("GeneratedJsonAdapter(Image)").toString()

    override fun fromJson(reader: JsonReader): Image? = throw UnsupportedOperationException()

    /**
     * Throws for every value, null included, so Image cannot be written through this adapter.
     */
    override fun toJson(writer: JsonWriter, value: Image?): Unit = throw UnsupportedOperationException()
}
