package com.x.json.media

import adapter.JsonTypeAdapter
import serialization.JsonAdapterRegistry
import text.StringFormatter

internal class MediaProcessingInfo_FailedJsonAdapter(moshi: JsonAdapterRegistry) :
    JsonTypeAdapter<MediaProcessingInfo.Failed>() {
    /**
     * The first argument equals the literal's length: 20 + 1 + 26 + 1 = 48.
     */
    override fun toString(): String =
        StringFormatter.build(48, "GeneratedJsonAdapter(MediaProcessingInfo.Failed)")
}
