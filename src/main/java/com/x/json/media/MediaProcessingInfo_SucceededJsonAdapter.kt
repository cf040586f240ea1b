package com.x.json.media

import adapter.JsonTypeAdapter
import serialization.JsonAdapterRegistry
import text.StringFormatter

internal class MediaProcessingInfo_SucceededJsonAdapter(moshi: JsonAdapterRegistry) :
    JsonTypeAdapter<MediaProcessingInfo.Succeeded>() {
    /**
     * The first argument equals the literal's length: 20 + 1 + 29 + 1 = 51.
     */
    override fun toString(): String =
        StringFormatter.build(51, "GeneratedJsonAdapter(MediaProcessingInfo.Succeeded)")
}
