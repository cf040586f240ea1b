/*
 * Arguments for the history-and-home root screen, every field optional with a default.
 */
package ai.x.navigation

import grok.model.GrokConversationId
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Each instance gets a fresh random uuid, so two instances built from the same other values are
 * not equal unless one is a copy of the other.
 */
@Serializable
data class HistoryAndHomeArgs(
    val initialConversationId: GrokConversationId? = null,
    val sharedConversation: SharedConversation? = null,
    val initialTabIndex: Int = 0,
    val initialConversationModelId: String? = null,
    val initialConversationQuery: String? = null,
    val uuid: String = UUID.randomUUID().toString(),
) : GrokRootNavigationArgs {
}
