package app.grok.conversation

import app.conversations.AllConversationsDeleted
import app.conversations.ConversationUpdate
import grok.model.GrokConversationId

/**
 * Feeds repository history events into the repository for as long as the event flow stays
 * active: a changed conversation's cached copy is dropped, and all of them when every conversation was deleted.
 */
internal class ResponseCollector(private val repository: GrokConversationRepoImpl) {
    suspend fun collect() {
        val history = repository.historyEvents

        // Suspends until the event flow completes or the calling coroutine is cancelled.
        history.events.collect { event ->
            when (event) {
                is ConversationUpdate -> repository.cache.remove(GrokConversationId(event.conversationId))
                AllConversationsDeleted -> repository.cache.evictAll()
            }
        }
    }
}
