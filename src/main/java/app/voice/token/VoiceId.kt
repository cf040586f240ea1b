/*
 * Wraps a voice id string that is serialized bare, and lists a fixed set of known ids.
 */
package app.voice.token

import kotlinx.serialization.Serializable

/**
 * Voice ID
 */
@JvmInline
@Serializable(with = VoiceIdSerializer::class)
value class VoiceId(val value: String) {
    companion object {
        /**
         * Known voice IDs
         */
        val KNOWN_VOICE_IDS = setOf("Ara", "xai_sal", "eve", "leo", "Grok")
    }
}
