package com.x.json.card

import adapter.JsonTypeAdapter
import serialization.JsonAdapterRegistry
import text.StringFormatter

internal class PollCardDataJsonAdapter(moshi: JsonAdapterRegistry) : JsonTypeAdapter<PollCardData>() {
    /**
     * The first argument equals the literal's length: 20 + 1 + 12 + 1 = 34.
     */
    override fun toString(): String = StringFormatter.build(34, "GeneratedJsonAdapter(PollCardData)")
}
