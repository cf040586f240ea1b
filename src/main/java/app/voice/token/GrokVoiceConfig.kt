/*
 * Serializable voice configuration combining remote settings with personality and voice lists;
 * every field has a default, so absent JSON keys decode to those defaults.
 */
package app.voice.token

import app.voice.GrokVoiceRemoteConfig
import app.voice.Personality
import app.voice.VoiceInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.voice.repo.GrokVoiceConfig")
data class GrokVoiceConfig(
    val remoteConfig: GrokVoiceRemoteConfig = GrokVoiceRemoteConfig(),
    val personalities: List<Personality> = emptyList(),
    val voices: List<VoiceInfo> = emptyList()
)
