/*
 * Kotlinx serialization writes these constants by name, so renaming one changes the stored form.
 */
package app.voice

import kotlinx.serialization.Serializable

/**
 * The voice session's connection state (GrokVoiceController.State.connectionState).
 */
@Serializable
enum class ConnectionStatus {
    Disconnected,
    Connecting,
    Connected,
    Reconnecting,
    MissingPermission,
}
