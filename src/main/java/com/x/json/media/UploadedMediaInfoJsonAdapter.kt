package com.x.json.media

import adapter.JsonTypeAdapter
import serialization.JsonAdapterRegistry
import text.StringFormatter

internal class UploadedMediaInfoJsonAdapter(moshi: JsonAdapterRegistry) : JsonTypeAdapter<UploadedMediaInfo>() {
    /**
     * The first argument equals the literal's length: 20 + 1 + 17 + 1 = 39.
     */
    override fun toString(): String = StringFormatter.build(39, "GeneratedJsonAdapter(UploadedMediaInfo)")
}
