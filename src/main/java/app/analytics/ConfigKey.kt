/*
 * Each key is the constant's name in lower case, e.g. ANDROID_VOICE_CONFIG gives
 * "android_voice_config". Renaming a constant therefore changes what is looked up.
 */
package app.analytics

/** A dynamic config. [key] is its name on the config services. */
enum class ConfigKey {
    ANDROID_CHAT_SEARCH_SUGGESTIONS,
    ANDROID_FILE_UPLOAD,
    ANDROID_MEDIA_GEN_VIDEO_CONFIG,
    ANDROID_SUPERGROK_OFFER,
    ANDROID_VOICE_CAMERA_CONFIG,
    ANDROID_VOICE_CONFIG,
    ANDROID_WHATS_NEW_CONFIG,
    AUTHED_GROK_MODELS,
    AUTHLESS_GROK_MODELS,
    GROK35_FLEXIBLE_INPUT,
    HIDE_MODELS,
    SHORT_ID_TO_MODEL_ID_MAP,
    TRAFFIC_BANNER_CONFIG,
    VOICE_MODE_CONFIG,
    ;

    val key: String get() = name.lowercase()
}
