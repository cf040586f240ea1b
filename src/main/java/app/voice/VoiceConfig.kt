/*
 * Serializable voice option. None of its five properties has a default, so each must be present
 * when decoding.
 */
package app.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.voice.VoiceConfig")
data class VoiceConfig(
    val id: String,
    val name: String,
    val description: String,
    val disablePersonalities: Boolean,
    val prompt: String
)
