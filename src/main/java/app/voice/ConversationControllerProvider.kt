/*
 * A single-valued serializable enum; User is encoded by its name.
 */
package app.voice

import kotlinx.serialization.Serializable

/**
 * Who holds the voice turn (GrokVoiceController.State.activeSpeaker).
 */
@Serializable
enum class ConversationControllerProvider {
    User,
}
