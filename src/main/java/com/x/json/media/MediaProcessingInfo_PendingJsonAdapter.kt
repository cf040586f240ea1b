package com.x.json.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A Moshi JsonAdapter bound by its type parameter to the Pending variant, one of four per-variant
 * adapters mirroring the sealed MediaProcessingInfo; toString returns a fixed label.
 */
internal class MediaProcessingInfo_PendingJsonAdapter(moshi: Moshi) : JsonAdapter<MediaProcessingInfo.Pending>() {
    override fun fromJson(reader: JsonReader): MediaProcessingInfo.Pending? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: MediaProcessingInfo.Pending?): Unit = throw UnsupportedOperationException()

    /**
     * Capacity 49 is the label's exact length: 21 for the prefix, 27 for
     * "MediaProcessingInfo.Pending", 1 for ")".
     */
    override fun toString(): String =
        StringBuilder(49).append("GeneratedJsonAdapter(MediaProcessingInfo.Pending)").toString()
}
