/*
 * Implementations receive both callbacks. The conversation id is nullable, so they must handle a
 * voice session that has no conversation.
 */
package app.navigation

import grok.model.GrokConversationId

/**
 * What the voice component asks of the screen around it (VoiceModeViewModel): [onInteraction] on any
 * user action, [onDismiss] to leave voice mode (with the voice session's conversation, when it has one).
 */
interface SettingsLauncher {
    fun onInteraction()

    fun onDismiss(conversationId: GrokConversationId?)
}
