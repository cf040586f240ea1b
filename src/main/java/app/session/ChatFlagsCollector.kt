/*
 * Recomputes the attachment menu, home prompt suggestion and temporary mode flags from feature
 * gates and writes all three into the component's store in one update.
 */
package app.session

import app.analytics.BooleanFlag
import app.auth.isLoggedIn
import kotlinx.coroutines.flow.update

// Refreshes the feature flag values held in the component's state
internal class ChatFlagsCollector(
    private val component: DefaultGrokConversationComponent
) {
    suspend fun collect() {
        // The gate checks run inside the update block, so if the update is retried they are
        // evaluated again.
        component.store.update {
            it.copy(
                isAttachmentMenuEnabled = isAttachmentMenuEnabled(),
                isHomePromptSuggestionEnabled = featureFlags.checkGate(BooleanFlag.ANDROID_HOME_PROMPT_SUGGESTIONS_ENABLED),
                isTemporaryModeAvailable = featureFlags.checkGate(BooleanFlag.ANDROID_CHAT_TEMPORARY_MODE_ENABLED)
            )
        }
    }

    private suspend fun isAttachmentMenuEnabled(): Boolean {
        // Signed-in users always get the menu, and the anonymous gate is not checked for them.
        return if (component.authentication.isLoggedIn()) {
            true
        } else {
            featureFlags.checkGate(BooleanFlag.ANON_ATTACHMENT_MENU_ENABLED)
        }
    }

    private val featureFlags = component.featureFlags
}
