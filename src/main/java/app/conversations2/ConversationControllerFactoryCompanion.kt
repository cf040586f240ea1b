package app.conversations2

import app.providers.CoroutineContextHolder
import javax.inject.Provider

/**
 * Holds the context and lazy providers needed to build a search controller (RootComponent's history list delegate).
 */
class SearchDependencies(
    val mainImmediateContext: CoroutineContextHolder,
    val repo: Provider<ConversationSearchDependencies>,
    val historyDateFormatter: Provider<*>
) {
    companion object {
    }
}
