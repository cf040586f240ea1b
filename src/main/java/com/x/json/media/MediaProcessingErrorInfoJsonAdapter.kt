package com.x.json.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A Moshi JsonAdapter bound by its type parameter to MediaProcessingErrorInfo, the error carried
 * by MediaProcessingInfo.Failed; toString returns a fixed label.
 */
internal class MediaProcessingErrorInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MediaProcessingErrorInfo>() {
    override fun fromJson(reader: JsonReader): MediaProcessingErrorInfo? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: MediaProcessingErrorInfo?): Unit = throw UnsupportedOperationException()

    /**
     * Capacity 46 is the label's exact length: 21 for the prefix, 24 for the name, 1 for ")".
     */
    override fun toString(): String =
        StringBuilder(46).append("GeneratedJsonAdapter(MediaProcessingErrorInfo)").toString()
}
