/*
 * Each constant carries its own string, so renaming a constant leaves its value unchanged.
 */
package app.voice

/**
 * Where a voice session's disconnect came from; [value] is the "source" sent with
 * voice_mode_disconnected.
 */
enum class NotificationKind(val value: String) {
    Navigation("navigation"),
    Notification("notification"),
}
