package com.x.json.media

import adapter.JsonTypeAdapter
import serialization.JsonAdapterRegistry
import text.StringFormatter

internal class MediaProcessingErrorInfoJsonAdapter(moshi: JsonAdapterRegistry) :
    JsonTypeAdapter<MediaProcessingErrorInfo>() {
    /**
     * The first argument equals the literal's length: 20 + 1 + 24 + 1 = 46.
     */
    override fun toString(): String =
        StringFormatter.build(46, "GeneratedJsonAdapter(MediaProcessingErrorInfo)")
}
