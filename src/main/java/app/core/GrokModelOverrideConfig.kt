package app.core

import grok.model.GrokModelId

public data class GrokModelOverrideConfig(
    val id: String,
    val title: String?,
    val description: String?
) {
    /**
     * id is printed through GrokModelId.toDisplayString, not raw.
     */
    override fun toString(): String =
        "GrokModelOverrideConfig(id=${GrokModelId.toDisplayString(id)}, title=$title, description=$description)"
}
