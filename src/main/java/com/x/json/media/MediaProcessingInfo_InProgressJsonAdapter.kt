package com.x.json.media

import adapter.JsonTypeAdapter
import serialization.JsonAdapterRegistry
import text.StringFormatter

internal class MediaProcessingInfo_InProgressJsonAdapter(moshi: JsonAdapterRegistry) :
    JsonTypeAdapter<MediaProcessingInfo.InProgress>() {
    /**
     * The first argument equals the literal's length: 20 + 1 + 30 + 1 = 52.
     */
    override fun toString(): String =
        StringFormatter.build(52, "GeneratedJsonAdapter(MediaProcessingInfo.InProgress)")
}
