package app.conversation.media

import app.conversations.ConversationRepositoryProvider
import app.util.GrokHelpers

/**
 * Injection provider that builds its result from the repository provider and the history features.
 */
class HistoryFeaturesProvider : ne.c_2 {
  val factory: ne.b_2
  val features: of.a_2

  constructor(factory: ne.b_2, grokHistoryFeatures: of.a_2) {
    this.factory = factory
    this.features = grokHistoryFeatures
  }

  override fun `get`(): Any {
    // The factory's field is read directly rather than through get, so no lazy creation happens
    // here.
    val repositoryProvider = factory.a as ConversationRepositoryProvider
    val pinnedChats = features.`get`() as PinnedChatsFlag
    // A new request is launched on every call; the flag is read through the features source each
    // time.
    return GrokHelpers.launchRequest(repositoryProvider, pinnedChats)
  }

  companion object {
    fun create(factory: ne.b_2, features: of.a_2): HistoryFeaturesProvider =
      HistoryFeaturesProvider(factory, features)
  }
}
