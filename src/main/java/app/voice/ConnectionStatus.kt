package app.voice

import kotlinx.serialization.Serializable

/**
 * The voice session's connection state (GrokVoiceController.State.connectionState).
 */
@Serializable
enum class ConnectionStatus {
    Disconnected,
    Connected,
    MissingPermission,
}
