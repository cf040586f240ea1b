package app.conversation.media

import app.conversations.ConversationRepository
import app.conversations.ConversationRepositoryProvider
import app.conversations.RepositoryConfig
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Injection provider that builds its result from the repository provider and the history features.
 */
class HistoryFeaturesProvider : Factory<ConversationRepository> {
  val factory: Provider<ConversationRepositoryProvider>
  val features: Provider<PinnedChatsFlag>

  constructor(factory: Provider<ConversationRepositoryProvider>, grokHistoryFeatures: Provider<PinnedChatsFlag>) {
    this.factory = factory
    this.features = grokHistoryFeatures
  }

  override fun `get`(): ConversationRepository {
    // The factory is an instance holder, so no lazy creation happens here.
    val repositoryProvider = factory.get()
    val pinnedChats = features.`get`()
    // A new repository is made on every call; the flag is read through the features source each
    // time.
    // With pinning on, pinned conversations have their own list (RepositoryConfig { true }), so this
    // one keeps the unpinned ones; with pinning off it keeps them all.
    return repositoryProvider.createRepository(object : RepositoryConfig {
      override suspend fun pinnedLookup(): Boolean? = if (pinnedChats.fetchFlag()) false else null
    })
  }

  companion object {
    fun create(factory: Provider<ConversationRepositoryProvider>, features: Provider<PinnedChatsFlag>): HistoryFeaturesProvider =
      HistoryFeaturesProvider(factory, features)
  }
}
