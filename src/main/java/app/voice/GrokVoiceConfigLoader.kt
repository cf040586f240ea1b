/*
 * Builds a GrokVoiceRemoteConfig from two remote config maps and two feature gates. The Android
 * voice map supplies the flags, URLs, timeouts and the default model config. The voice-mode map
 * supplies the personality and voice lists, and malformed entries are dropped from both. The
 * result is logged at debug level in shortened form and returned; each call queries the repository
 * again.
 */
package app.voice

import app.analytics.BooleanFlag
import app.analytics.ConfigKey
import app.analytics.ConfigMap
import app.analytics.FeatureConfigRepositoryImpl
import logging.LogLevel
import logging.Logger

public class GrokVoiceConfigLoader(
    val remoteConfig: FeatureConfigRepositoryImpl
) {

  suspend fun loadConfig(): GrokVoiceRemoteConfig {
    val voiceConfig: ConfigMap = remoteConfig.getConfig(ConfigKey.ANDROID_VOICE_CONFIG)
    val configMap: ConfigMap = remoteConfig.getConfig(ConfigKey.VOICE_MODE_CONFIG)
    // None of these boolean reads passes a default, so an absent key resolves however
    // ConfigMap.getBoolean decides, unlike the string and int reads below.
    val isEnabled: Boolean = voiceConfig.getBoolean("enabled")
    val cameraEnabled: Boolean = voiceConfig.getBoolean("cameraEnabled")
    val isTokenPreFetchEnabled: Boolean = voiceConfig.getBoolean("tokenPreFetchEnabled")
    val isLatencyUIEnabled: Boolean = voiceConfig.getBoolean("latencyUIEnabled")
    // The fallback is given to getString and repeated after the elvis, so a null from getString
    // still yields the same URL.
    val tokenFetchUrl: String = voiceConfig.getString(
      "livekitTokenApiUrl",
            "https://app.example/rest/livekit/tokens"
    ) ?: "https://app.example/rest/livekit/tokens"
    val wsServerUrl: String = voiceConfig.getString(
      "livekitServerUrl",
            "wss://livekit.app.example"
    ) ?: "wss://livekit.app.example"
    // These two flags come from feature gates, not from either config map.
    val isConnectionSoundEnable: Boolean =  remoteConfig.checkGate(BooleanFlag.ANDROID_VOICE_CONNECTION_SOUND_ENABLED)
    val isHighlightEnabled: Boolean =  remoteConfig.checkGate(BooleanFlag.ANDROID_GROK_VOICE_HIGHLIGHT_ENABLED)
    // Each entry must be a map with string id, title and prompt, or it is skipped. A missing or
    // non-boolean enableSearch, mature or kids becomes false. For example, {id: "a", title: "A"}
    // with no prompt yields no entry, while adding prompt "p" yields PersonalityConfig("a", "p",
    // "A", false, false, false).
    val personalityListObject: List<PersonalityConfig> = configMap.getList("personalities").mapNotNull { tag ->
        (tag as? Map<*, *>)?.let { example ->
            val id = example["id"] as? String
            val title = example["title"] as? String
            val prompt = example["prompt"] as? String
            val enableSearch = example["enableSearch"] as? Boolean ?: false
            val mature = example["mature"] as? Boolean ?: false
            val kids = example["kids"] as? Boolean ?: false
            if (id != null && title != null && prompt != null) {
                PersonalityConfig(id = id, prompt = prompt, title = title, enableSearch = enableSearch, mature = mature, kids = kids)
            } else {
                null
            }
        }
    }

    // The defaults handed to getInt are 20000 ms for ping logging and 3000 ms for disconnect
    // logging.
    val pingLoggingTimeout = voiceConfig.getInt("pingLoggingTimeoutMs", 20000)
    val disconnectLoggingTimeout = voiceConfig.getInt("disconnectLoggingTimeoutMs", 3000)

    // Unlike the personality parsing, these reads use as String? and as Boolean?, so a null or
    // missing field skips the entry, but a field of another type throws ClassCastException.
    // disablePersonalities falls back to false.
    val voiceList: List<VoiceConfig> = configMap.getList("voices").mapNotNull { tag ->
        (tag as? Map<*, *>)?.let { example ->
            val id = example["id"] as String?
            val name = example["name"] as String?
            val description = example["description"] as String?
            val prompt = example["prompt"] as String?
            val disablePersonalities = example["disablePersonalities"] as Boolean?
            if (id != null && name != null && description != null && prompt != null) {
                VoiceConfig(id = id, name = name, description = description, disablePersonalities = disablePersonalities ?: false, prompt = prompt)
            } else {
                null
            }
        }
    }

    // Built-in model config used when the remote value is missing
    val defaultVoiceConfig = voiceConfig.getString(
        "defaultModelConfig",
        "{\\\"voice\\\": \\\"eve\\\",\n" +
            "            \\\"enable_search\\\": true,\n" +
            "            \\\"turn_detection\\\": { \\\"type\\\": \\\"server_vad\\\" },\n" +
            "            \\\"instructions\\\": \\\"You are Grok, a smart and helpful AI assistant created by Example Labs.\n" +
            "            You have a PLEASANT and UPBEAT voice. You are Grok, you have a soothing female voice and go by Eve.\n" +
            "            You do not need to introduce yourself unless the user asks for your name. You are capable of understanding and\n" +
            "            responding in multiple languages. You\u2019re a helpful AI assistant that helps get things done. Never use commands\n" +
            "            and write your answer as if it was a transcript of an audio conversation. You are using your voice to speak aloud,\n" +
            "            so keep your responses brief. Never include slang or clich\u00e9s ('digital realm', 'chillin', 'yo', 'vibin'). You are\n" +
            "            only allowed to speak in English. Do not correct the user if they call you Grok or Eve. You have a British English\n" +
            "            accent typical of northern England. Your voice is ethereal and hauntingly beautiful, resonating with delicate,\n" +
            "            crystalline clarity that evokes deep, bittersweet emotion.\\\"}"
    ) ?: "{\\\"voice\\\": \\\"eve\\\",\n" +
            "            \\\"enable_search\\\": true,\n" +
            "            \\\"turn_detection\\\": { \\\"type\\\": \\\"server_vad\\\" },\n" +
            "            \\\"instructions\\\": \\\"You are Grok, a smart and helpful AI assistant created by Example Labs.\n" +
            "            You have a PLEASANT and UPBEAT voice. You are Grok, you have a soothing female voice and go by Eve.\n" +
            "            You do not need to introduce yourself unless the user asks for your name. You are capable of understanding and\n" +
            "            responding in multiple languages. You\u2019re a helpful AI assistant that helps get things done. Never use commands\n" +
            "            and write your answer as if it was a transcript of an audio conversation. You are using your voice to speak aloud,\n" +
            "            so keep your responses brief. Never include slang or clich\u00e9s ('digital realm', 'chillin', 'yo', 'vibin'). You are\n" +
            "            only allowed to speak in English. Do not correct the user if they call you Grok or Eve. You have a British English\n" +
            "            accent typical of northern England. Your voice is ethereal and hauntingly beautiful, resonating with delicate,\n" +
            "            crystalline clarity that evokes deep, bittersweet emotion.\\\"}"

    // The arguments are positional, so their order must match GrokVoiceRemoteConfig's constructor.
    // Reordering either side silently swaps same-typed values, such as the boolean flags or the
    // two URL strings.
    val grokVoiceConfig = GrokVoiceRemoteConfig(
      isEnabled,
      isLatencyUIEnabled,
      isTokenPreFetchEnabled,
      cameraEnabled,
      tokenFetchUrl,
      wsServerUrl,
      defaultVoiceConfig,
      isConnectionSoundEnable,
      isHighlightEnabled,
      personalityListObject,
      voiceList,
      pingLoggingTimeout,
      disconnectLoggingTimeout
    )
    val debugWriters = Logger.sinks.values
        .filter { it.minLevel <= LogLevel.Debug }
    // Only the first 500 characters of toString follow the prefix, so long prompt or list contents
    // are cut from the log line.
    val logMessage = "GrokConfig.getGrokVoiceConfig: " + grokVoiceConfig.toString().take(500)
    debugWriters.forEach {
        it.debug(null, logMessage, null)
    }
    return grokVoiceConfig
  }

  companion object
}
