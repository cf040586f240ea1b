package com.x.json.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A Moshi JsonAdapter bound by its type parameter to the Succeeded variant, one of four
 * per-variant adapters mirroring the sealed MediaProcessingInfo; toString returns a fixed label.
 */
internal class MediaProcessingInfo_SucceededJsonAdapter(moshi: Moshi) : JsonAdapter<MediaProcessingInfo.Succeeded>() {
    override fun fromJson(reader: JsonReader): MediaProcessingInfo.Succeeded? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: MediaProcessingInfo.Succeeded?): Unit = throw UnsupportedOperationException()

    /**
     * Capacity 51 is the label's exact length: 21 for the prefix, 29 for
     * "MediaProcessingInfo.Succeeded", 1 for ")".
     */
    override fun toString(): String =
        StringBuilder(51).append("GeneratedJsonAdapter(MediaProcessingInfo.Succeeded)").toString()
}
