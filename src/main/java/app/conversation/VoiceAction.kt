/*
 * Defines the two voice actions that the voice mode button reports; the bottom bar checks only for
 * StartVoiceAction.
 */
package app.conversation

/** What the conversation page's voice mode button asks for: voice mode started, or stopped. */
sealed interface VoiceAction

data object StartVoiceAction : VoiceAction

data object StopVoiceAction : VoiceAction
