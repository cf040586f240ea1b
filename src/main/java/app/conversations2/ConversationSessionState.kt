package app.conversations2

import app.di.ContextProvider
import app.di.provider.Provider
import app.dispatchers.CoroutineContextHolder

/**
 * Holds the main-immediate context, data source and a provider of the active conversation id,
 * which may be null.
 */
class ConversationSessionState constructor(
    val mainImmediateContext: CoroutineContextHolder,
    val dataSource: ContextProvider,
    val activeConversationState: Provider<String?>,
) {
    companion object
}
