package app.voice

import kotlinx.coroutines.flow.update

class PersonalitySelectionContinuation(private val controller: DefaultGrokVoiceController, private val personality: PersonalityId) {
    suspend operator fun invoke() {
        // The personality is set on the room first, and the state then takes the config that call
        // returns.
        val config = controller.roomManager.setPersonality(personality.id)
        controller.state.update { it.copy(activePersonality = config) }
        // The session starts only after the new personality is in the state.
        controller.startSession()
    }
}
