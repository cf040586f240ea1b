/*
 * A single shared flow of untyped events: publishers emit into it, and collectors filter it by
 * kind.
 */
package app.conversations

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The user's conversation-history event bus: repositories and history lists publish what they changed
 * ([ConversationUpdate], [FlagRequest]), and listeners (GrokConversationRepoImpl's cache) take the kinds they need.
 * One instance per user graph.
 */
class ConversationHistoryEvents {
    /**
     * There is no replay, so a collector sees only events published after it subscribes. The 64
     * extra slots let emit return at once while slow collectors catch up. With no collector at
     * all, an event is dropped.
     */
    private val updates = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    val events: SharedFlow<Any> get() = updates

    suspend fun publish(event: Any) = updates.emit(event)

    suspend fun emit(conversationId: String) = publish(ConversationUpdate(conversationId))
}
