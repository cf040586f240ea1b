/*
 * Carries optional session settings; each field defaults to null so any subset of them can be set.
 */
package app.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.voice.SessionUpdate")
data class SessionUpdate(
    val voice: String? = null,
    val enable_search: Boolean? = null,
    val turn_detection: TurnDetection? = null,
    val instructions: String? = null,
    val enable_vision: Boolean? = null
)
