/*
 * Converts the voice remote-config object to and from any kotlinx.serialization format, element by
 * element. The descriptor fixes thirteen optional elements by index, and childSerializers,
 * deserialize and serialize all use that same index order. Decoding records which elements
 * appeared in a bit mask and passes it to the config's constructor with the decoded values.
 * Encoding skips any element that still equals its default, unless the format asks for defaults.
 */
package app.voice

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GrokVoiceRemoteConfigSerializer : GeneratedSerializer<GrokVoiceRemoteConfig> {
    /**
     * The element count 13 must match the thirteen addElement calls. The position of each call is
     * the index that decodeElementIndex returns and that the encode calls use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.x.grok.voice.GrokVoiceRemoteConfig",
        this,
        13
    ).apply {
        // Each element is marked optional, so the descriptor tells formats that any of them may be
        // absent from the input.
        addElement("enabled", isOptional = true)
        addElement("latencyUIEnabled", isOptional = true)
        addElement("tokenPreFetchEnabled", isOptional = true)
        addElement("cameraEnabled", isOptional = true)
        addElement("livekitTokenApiUrl", isOptional = true)
        addElement("livekitServerUrl", isOptional = true)
        addElement("defaultModelConfig", isOptional = true)
        addElement("isConnectionChimeEnabled", isOptional = true)
        addElement("isHighlightEnabled", isOptional = true)
        addElement("personalities", isOptional = true)
        addElement("voices", isOptional = true)
        addElement("pingLoggingTimeoutMs", isOptional = true)
        addElement("disconnectLoggingTimeoutMs", isOptional = true)
    }

    /**
     * Entries must follow descriptor order. Indices 9 and 10 take their serializers from the
     * config's lazily built list instead of a builtin one.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),                                  // enabled
        Boolean.serializer(),                                  // latencyUIEnabled
        Boolean.serializer(),                                  // tokenPreFetchEnabled
        Boolean.serializer(),                                  // cameraEnabled
        String.serializer(),                                   // livekitTokenApiUrl
        String.serializer(),                                   // livekitServerUrl
        String.serializer(),                                   // defaultModelConfig
        Boolean.serializer(),                                  // isConnectionChimeEnabled
        Boolean.serializer(),                                  // isHighlightEnabled
        GrokVoiceRemoteConfig.lazyChildSerializers[9].value,   // personalities
        GrokVoiceRemoteConfig.lazyChildSerializers[10].value,  // voices
        Int.serializer(),                                      // pingLoggingTimeoutMs
        Int.serializer(),                                      // disconnectLoggingTimeoutMs
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): GrokVoiceRemoteConfig {
        // beginStructure is paired with endStructure after the loop. The format finishes reading
        // the structure there.
        val composite = decoder.beginStructure(descriptor)
        val serializers = GrokVoiceRemoteConfig.lazyChildSerializers
        var personalities: List<Any?>? = null
        var voices: List<Any?>? = null
        var livekitTokenApiUrl: String? = null
        var livekitServerUrl: String? = null
        var defaultModelConfig: String? = null
        // Bit mask of the elements present in the input
        var seen = 0
        // Absent elements are left at false, 0 or null. These are not the defaults that serialize
        // compares against.
        var enabled = false
        var latencyUIEnabled = false
        var tokenPreFetchEnabled = false
        var cameraEnabled = false
        var isConnectionChimeEnabled = false
        var isHighlightEnabled = false
        var reading = true
        var pingLoggingTimeoutMs = 0
        var disconnectLoggingTimeoutMs = 0
        while (reading) {
            // Formats report elements in input order, not descriptor order. A repeated element
            // overwrites the earlier value, and its bit is simply set again.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    enabled = composite.decodeBooleanElement(descriptor, 0)
                    // Each index sets bit 1 shl index. For example, input holding only enabled and
                    // voices gives seen = 0x1 or 0x400 = 0x401.
                    seen = seen or 0x1
                }
                1 -> {
                    latencyUIEnabled = composite.decodeBooleanElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    tokenPreFetchEnabled = composite.decodeBooleanElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    cameraEnabled = composite.decodeBooleanElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    livekitTokenApiUrl = composite.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    livekitServerUrl = composite.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    defaultModelConfig = composite.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    isConnectionChimeEnabled = composite.decodeBooleanElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    isHighlightEnabled = composite.decodeBooleanElement(descriptor, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    // The earlier value, or null if none has been seen yet, is passed so the
                    // decoder can merge a repeated element into it.
                    personalities = composite.decodeSerializableElement(
                        descriptor, 9, serializers[9].value as KSerializer<List<Any?>>, personalities
                    )
                    seen = seen or 0x200
                }
                10 -> {
                    voices = composite.decodeSerializableElement(
                        descriptor, 10, serializers[10].value as KSerializer<List<Any?>>, voices
                    )
                    seen = seen or 0x400
                }
                11 -> {
                    pingLoggingTimeoutMs = composite.decodeIntElement(descriptor, 11)
                    seen = seen or 0x800
                }
                12 -> {
                    disconnectLoggingTimeoutMs = composite.decodeIntElement(descriptor, 12)
                    seen = seen or 0x1000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Arguments go mask first, then elements in descriptor order. Reordering either side would
        // shift values into the wrong parameters.
        return GrokVoiceRemoteConfig(
            seen,
            enabled,
            latencyUIEnabled,
            tokenPreFetchEnabled,
            cameraEnabled,
            livekitTokenApiUrl,
            livekitServerUrl,
            defaultModelConfig,
            isConnectionChimeEnabled,
            isHighlightEnabled,
            personalities,
            voices,
            pingLoggingTimeoutMs,
            disconnectLoggingTimeoutMs
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: GrokVoiceRemoteConfig) =
        encoder.encodeStructure(descriptor) {
            // An element is written when the format encodes defaults or when the value differs
            // from its default. Here the default is false, so true is always written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.enabled) {
                encodeBooleanElement(descriptor, 0, value.enabled)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.latencyUIEnabled) {
                encodeBooleanElement(descriptor, 1, value.latencyUIEnabled)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.tokenPreFetchEnabled) {
                encodeBooleanElement(descriptor, 2, value.tokenPreFetchEnabled)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.cameraEnabled) {
                encodeBooleanElement(descriptor, 3, value.cameraEnabled)
            }
            // Strings are compared with the literal by equality. A URL differing in any character
            // is written.
            if (shouldEncodeElementDefault(descriptor, 4) || value.livekitTokenApiUrl != "https://app.example/rest/livekit/tokens") {
                encodeStringElement(descriptor, 4, value.livekitTokenApiUrl)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.livekitServerUrl != "wss://livekit.app.example") {
                encodeStringElement(descriptor, 5, value.livekitServerUrl)
            }
            // The default is one exact string. The same content with different whitespace or key
            // order is not equal to it, so it is written.
            if (shouldEncodeElementDefault(descriptor, 6) || value.defaultModelConfig != "{\n        \"voice\": \"Ara\",\n        \"enable_search\": true,\n        \"turn_detection\": { \"type\": \"server_vad\" },\n        \"instructions\": \"Reminder: You do not need to introduce yourself unless the user asks for your name. You are Nova, a smart and helpful AI assistant created by Acme Labs. You have a PLEASANT female voice. You're a helpful AI assistant that helps get things done. Never use commands and write your answer as if it was a transcript of an audio conversation. You are using your voice to speak aloud, so keep your responses brief.\"\n    }") {
                encodeStringElement(descriptor, 6, value.defaultModelConfig)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.isConnectionChimeEnabled) {
                encodeBooleanElement(descriptor, 7, value.isConnectionChimeEnabled)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.isHighlightEnabled) {
                encodeBooleanElement(descriptor, 8, value.isHighlightEnabled)
            }
            // Lists compare by content, so any non-empty list is written and an empty list is
            // skipped.
            if (shouldEncodeElementDefault(descriptor, 9) || value.personalities != emptyList<Any>()  ) {
                // The serializer is cast to KSerializer<Any?> so the list can be passed without
                // its element type. It is the same lazy entry that the decoder uses at index 9.
                encodeSerializableElement(descriptor, 9, GrokVoiceRemoteConfig.lazyChildSerializers[9].value as KSerializer<Any?>, value.personalities)
            }
            if (shouldEncodeElementDefault(descriptor, 10) || value.voices != emptyList<Any>()) {
                encodeSerializableElement(descriptor, 10, GrokVoiceRemoteConfig.lazyChildSerializers[10].value as KSerializer<Any?>, value.voices)
            }
            // For example, 20000 is skipped and 15000 is written. The disconnect timeout below is
            // skipped only at 3000.
            if (shouldEncodeElementDefault(descriptor, 11) || value.pingLoggingTimeoutMs != 20000) {
                encodeIntElement(descriptor, 11, value.pingLoggingTimeoutMs)
            }
            if (shouldEncodeElementDefault(descriptor, 12) || value.disconnectLoggingTimeoutMs != 3000) {
                encodeIntElement(descriptor, 12, value.disconnectLoggingTimeoutMs)
            }
        }
}
