package app.grok.conversation

import app.core.ActionCollector
import app.session.MappingFlowCollector

/**
 * Feeds repository history events into a mapped collector for as long as the event flow stays
 * active.
 */
internal class ResponseCollector(private val repository: GrokConversationRepoImpl) {
    suspend fun collect() {
        val history = repository.historyEvents
        val mapped = MappingFlowCollector(
            source = ActionCollector(currentValue = 1, repository),
            onValueChange = 4
        )

        // Suspends until the event flow completes or the calling coroutine is cancelled.
        history.store.events.collect(mapped)
    }
}
