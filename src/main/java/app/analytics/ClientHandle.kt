/*
 * key lowercases the constant name: GENERAL gives "general".
 */
package app.analytics

/** A Statsig parameter store; [key] is its name there. */
enum class ClientHandle {
    GENERAL,
    FILE_UPLOAD,
    ;

    val key: String get() = name.lowercase()
}
