package com.x.json.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A Moshi JsonAdapter bound by its type parameter to the InProgress variant, one of four
 * per-variant adapters mirroring the sealed MediaProcessingInfo; toString returns a fixed label.
 */
internal class MediaProcessingInfo_InProgressJsonAdapter(moshi: Moshi) : JsonAdapter<MediaProcessingInfo.InProgress>() {
    override fun fromJson(reader: JsonReader): MediaProcessingInfo.InProgress? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: MediaProcessingInfo.InProgress?): Unit = throw UnsupportedOperationException()

    /**
     * Capacity 52 is the label's exact length: 21 for the prefix, 30 for
     * "MediaProcessingInfo.InProgress", 1 for ")".
     */
    override fun toString(): String =
        StringBuilder(52).append("GeneratedJsonAdapter(MediaProcessingInfo.InProgress)").toString()
}
