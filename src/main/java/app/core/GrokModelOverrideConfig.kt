package app.core

import grok.model.GrokModelId

public data class GrokModelOverrideConfig(
    val id: String,
    val title: String?,
    val description: String?
) {
    /**
     * id is printed as its GrokModelId prints, not raw.
     */
    override fun toString(): String =
        "GrokModelOverrideConfig(id=${GrokModelId(id)}, title=$title, description=$description)"
}
