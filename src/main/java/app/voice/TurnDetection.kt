/*
 * Serializable turn-detection setting. Decoding needs an explicit type field even though it
 * defaults to server_vad.
 */
package app.voice

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.voice.TurnDetection")
data class TurnDetection(
    @Required val type: String = "server_vad"
)
