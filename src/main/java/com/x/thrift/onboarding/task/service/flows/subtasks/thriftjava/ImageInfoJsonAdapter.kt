/*
 * Moshi adapter type for ImageInfo whose conversions both throw, so only its name is usable.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ImageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ImageInfo>() {
    /**
     * The builder capacity 31 equals the literal's length: 21 for "GeneratedJsonAdapter(", 9 for
     * "ImageInfo", 1 for ")".
     */
    public override fun toString(): String = StringBuilder(31).append("GeneratedJsonAdapter(ImageInfo)").toString()

    /**
     * Throws UnsupportedOperationException for every input, including null and empty JSON.
     */
    override fun fromJson(reader: JsonReader): ImageInfo? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ImageInfo?): Unit = throw UnsupportedOperationException()
}
