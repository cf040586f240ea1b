/*
 * Describes one selectable personality from remote config; every field is required because none
 * has a default.
 */
package app.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.voice.PersonalityConfig")
data class PersonalityConfig(
    val id: String,
    val prompt: String,
    val title: String,
    val enableSearch: Boolean,
    val mature: Boolean,
    val kids: Boolean,
)
