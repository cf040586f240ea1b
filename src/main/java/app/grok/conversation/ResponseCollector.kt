package app.grok.conversation

import app.conversations.ConversationUpdate
import grok.model.GrokConversationId
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Feeds repository history events into the repository for as long as the event flow stays
 * active: a changed conversation's cached copy is dropped.
 */
internal class ResponseCollector(private val repository: GrokConversationRepoImpl) {
    suspend fun collect() {
        val history = repository.historyEvents

        // Suspends until the event flow completes or the calling coroutine is cancelled.
        history.events.filterIsInstance<ConversationUpdate>().collect { update -> repository.cache.remove(GrokConversationId(update.conversationId)) }
    }
}
