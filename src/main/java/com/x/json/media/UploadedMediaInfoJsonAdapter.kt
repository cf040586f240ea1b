package com.x.json.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A Moshi JsonAdapter bound by its type parameter to UploadedMediaInfo, whose toString returns a
 * fixed label naming that type.
 */
internal class UploadedMediaInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UploadedMediaInfo>() {
    override fun fromJson(reader: JsonReader): UploadedMediaInfo? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: UploadedMediaInfo?): Unit = throw UnsupportedOperationException()

    /**
     * Capacity 39 is the label's exact length: 21 for the prefix, 17 for the name, 1 for ")".
     */
    override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(UploadedMediaInfo)").toString()
}
