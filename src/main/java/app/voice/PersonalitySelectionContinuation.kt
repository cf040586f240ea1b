/*
 * Applies a chosen personality: the repository stores it by id and returns the updated config,
 * which goes into controller state before session settings are reapplied from it.
 */
package app.voice

import kotlinx.coroutines.flow.update

internal class PersonalitySelectionContinuation(private val controller: DefaultGrokVoiceController, private val personality: Personality) {
    suspend operator fun invoke() {
        val config = controller.voiceRepository.setPersonality(personality.id.value)
        controller.state.update { it.copy(config = config) }
        controller.applySessionSettings()
    }
}
