/*
 * Keys are the lowercased constant names, e.g. FILE_UPLOAD_QUALITY gives "file_upload_quality".
 */
package app.analytics

/** A config parameter (number or text). [key] is its name on the config services. */
enum class IntFlag {
    CHAT_TYPEAHEAD_URL,
    FILE_UPLOAD_MAX_SIZE,
    FILE_UPLOAD_MAX_SIZE_MB,
    FILE_UPLOAD_QUALITY,
    SATISFACTION_SCORE,
    USER_SATISFACTION_POINTS_TO_SHOW_RATE_LEGACY,
    ;

    val key: String get() = name.lowercase()
}
