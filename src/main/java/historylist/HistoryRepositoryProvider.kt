/*
 * Asks the repository provider for a repository whose config answers every pinned lookup with
 * true.
 */
package historylist

import app.conversations.ConversationRepository
import app.conversations.ConversationRepositoryProvider
import app.conversations.RepositoryConfig
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The user graph's pinned-conversations repository (AppComponent2's conversationHistoryRepository): the history's
 * repository with only pinned conversations (GrokHelpers.fetchPinnedStatus).
 */
class HistoryRepositoryProvider(
    private val repositoryProvider: Provider<ConversationRepositoryProvider>,
) : Factory<ConversationRepository> {
    /**
     * Makes a new repository on each get, and the provider itself is also resolved on each call.
     */
    override fun get(): ConversationRepository =
        repositoryProvider.get().createRepository(object : RepositoryConfig {
            override suspend fun pinnedLookup(): Boolean? = true
        })
}
