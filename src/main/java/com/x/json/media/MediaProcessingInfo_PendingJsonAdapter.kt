package com.x.json.media

import adapter.JsonTypeAdapter
import serialization.JsonAdapterRegistry
import text.StringFormatter

internal class MediaProcessingInfo_PendingJsonAdapter(moshi: JsonAdapterRegistry) :
    JsonTypeAdapter<MediaProcessingInfo.Pending>() {
    /**
     * The first argument equals the literal's length: 20 + 1 + 27 + 1 = 49.
     */
    override fun toString(): String =
        StringFormatter.build(49, "GeneratedJsonAdapter(MediaProcessingInfo.Pending)")
}
