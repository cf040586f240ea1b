/*
 * Holds the remote voice-mode settings with their defaults, and lets
 * GrokVoiceRemoteConfigSerializer build an instance from whichever elements it actually decoded.
 * The serializer passes a seen bitmask and the raw values to the internal constructor. Any element
 * whose bit is clear falls back to a shared default instance. Child serializers are chosen by
 * element index and created lazily, so bit n, index n and constructor parameter n must all refer
 * to the same property.
 */
package app.voice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Serialization goes through a hand-written serializer rather than generated code, so adding or
 * reordering a property means updating the seen bits, the fallback list and lazyChildSerializers
 * together.
 */
@Serializable(with = GrokVoiceRemoteConfigSerializer::class)
data class GrokVoiceRemoteConfig(
    val enabled: Boolean = false,
    val latencyUIEnabled: Boolean = false,
    val tokenPreFetchEnabled: Boolean = false,
    val cameraEnabled: Boolean = false,
    val livekitTokenApiUrl: String = "https://voice.example/rest/livekit/tokens",
    val livekitServerUrl: String = "wss://livekit.voice.example",
    val defaultModelConfig: String = """{
        "voice": "Ara",
        "enable_search": true,
        "turn_detection": { "type": "server_vad" },
        "instructions": "Reminder: You do not need to introduce yourself unless the user asks for your name. You are Grok, a smart and helpful AI assistant created by Example Labs. You have a PLEASANT female voice. You're a helpful AI assistant that helps get things done. Never use commands and write your answer as if it was a transcript of an audio conversation. You are using your voice to speak aloud, so keep your responses brief."
    }""",
    val isConnectionChimeEnabled: Boolean = false,
    val isHighlightEnabled: Boolean = false,
    val personalities: List<PersonalityConfig> = emptyList(),
    val voices: List<VoiceConfig> = emptyList(),
    val pingLoggingTimeoutMs: Int = 20_000,
    val disconnectLoggingTimeoutMs: Int = 3_000,
) {
    // The serializer's constructor: each element whose bit in seen is clear takes its default.
    @Suppress("UNCHECKED_CAST")
    internal constructor(
        seen: Int,
        enabled: Boolean,
        latencyUIEnabled: Boolean,
        tokenPreFetchEnabled: Boolean,
        cameraEnabled: Boolean,
        livekitTokenApiUrl: String?,
        livekitServerUrl: String?,
        defaultModelConfig: String?,
        isConnectionChimeEnabled: Boolean,
        isHighlightEnabled: Boolean,
        personalities: List<Any?>?,
        voices: List<Any?>?,
        pingLoggingTimeoutMs: Int,
        disconnectLoggingTimeoutMs: Int,
    ) : this(
        if (seen and 0x1 != 0) enabled else DEFAULTS.enabled,
        if (seen and 0x2 != 0) latencyUIEnabled else DEFAULTS.latencyUIEnabled,
        if (seen and 0x4 != 0) tokenPreFetchEnabled else DEFAULTS.tokenPreFetchEnabled,
        if (seen and 0x8 != 0) cameraEnabled else DEFAULTS.cameraEnabled,
        if (seen and 0x10 != 0) livekitTokenApiUrl!! else DEFAULTS.livekitTokenApiUrl,
        if (seen and 0x20 != 0) livekitServerUrl!! else DEFAULTS.livekitServerUrl,
        if (seen and 0x40 != 0) defaultModelConfig!! else DEFAULTS.defaultModelConfig,
        if (seen and 0x80 != 0) isConnectionChimeEnabled else DEFAULTS.isConnectionChimeEnabled,
        if (seen and 0x100 != 0) isHighlightEnabled else DEFAULTS.isHighlightEnabled,
        if (seen and 0x200 != 0) personalities as List<PersonalityConfig> else DEFAULTS.personalities,
        if (seen and 0x400 != 0) voices as List<VoiceConfig> else DEFAULTS.voices,
        if (seen and 0x800 != 0) pingLoggingTimeoutMs else DEFAULTS.pingLoggingTimeoutMs,
        if (seen and 0x1000 != 0) disconnectLoggingTimeoutMs else DEFAULTS.disconnectLoggingTimeoutMs,
    )

    companion object {
        // Built from the no-argument constructor, so every fallback equals the declared default;
        // e.g. seen = 0x1 with enabled = true yields enabled true, pingLoggingTimeoutMs 20000 and
        // every other property at its default.
        private val DEFAULTS = GrokVoiceRemoteConfig()

        // One entry per element, in the descriptor's order.
        internal val lazyChildSerializers: Array<Lazy<KSerializer<*>>> = Array(13) { index ->
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                // Index n pairs with bit 1 shl n in the constructor, e.g. index 9 is personalities
                // and bit 0x200; PUBLICATION mode may run this initializer more than once under
                // contention but publishes a single serializer without locking.
                when (index) {
                    // Indices 4 to 6 are the two URL strings and defaultModelConfig.
                    4, 5, 6 -> String.serializer()
                    9 -> ListSerializer(PersonalityConfig.serializer())
                    10 -> ListSerializer(VoiceConfig.serializer())
                    // The two logging timeouts; the else branch covers the Boolean flags at
                    // indices 0 to 3, 7 and 8.
                    11, 12 -> Int.serializer()
                    else -> Boolean.serializer()
                }
            }
        }
    }
}
