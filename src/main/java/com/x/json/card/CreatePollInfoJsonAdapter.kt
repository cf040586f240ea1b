package com.x.json.card

import adapter.JsonTypeAdapter
import serialization.JsonAdapterRegistry
import text.StringFormatter

internal class CreatePollInfoJsonAdapter(moshi: JsonAdapterRegistry) : JsonTypeAdapter<CreatePollInfo>() {
    /**
     * The first argument equals the literal's length: 20 + 1 + 14 + 1 = 36.
     */
    override fun toString(): String = StringFormatter.build(36, "GeneratedJsonAdapter(CreatePollInfo)")
}
