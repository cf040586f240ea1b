package com.x.json.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A Moshi JsonAdapter bound by its type parameter to the Failed variant, one of four per-variant
 * adapters mirroring the sealed MediaProcessingInfo; toString returns a fixed label.
 */
internal class MediaProcessingInfo_FailedJsonAdapter(moshi: Moshi) : JsonAdapter<MediaProcessingInfo.Failed>() {
    override fun fromJson(reader: JsonReader): MediaProcessingInfo.Failed? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: MediaProcessingInfo.Failed?): Unit = throw UnsupportedOperationException()

    /**
     * Capacity 48 is the label's exact length: 21 for the prefix, 26 for
     * "MediaProcessingInfo.Failed", 1 for ")".
     */
    override fun toString(): String =
        StringBuilder(48).append("GeneratedJsonAdapter(MediaProcessingInfo.Failed)").toString()
}
