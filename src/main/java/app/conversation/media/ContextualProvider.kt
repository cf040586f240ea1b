package app.conversation.media

import app.conversations.ConversationHistoryEvents
import app.conversations.ConversationRepositoryApi
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * Injection provider that builds its result from the repository, the event sink and the main context.
 */
class ContextualProvider : Factory<ConversationListViewModel> {
  val source: Provider<out ConversationRepositoryApi>
  val events: Provider<ConversationHistoryEvents>
  val mainContext: Provider<out CoroutineContext>

  constructor(
    source: Provider<out ConversationRepositoryApi>,
    events: Provider<ConversationHistoryEvents>,
    mainImmediateContext: Provider<out CoroutineContext>,
  ) {
    this.source = source
    this.events = events
    this.mainContext = mainImmediateContext
  }

  override fun `get`(): ConversationListViewModel {
    // Each dependency is read from its provider at call time.
    val repository = source.`get`()
    val dataState = events.`get`()
    val context = mainContext.`get`()
    // Every call builds a new flow from freshly fetched dependencies, so callers never share one
    // instance through this provider.
    return ConversationListViewModel(false, repository, dataState, context)
  }

  companion object {
    fun create(
      source: Provider<out ConversationRepositoryApi>,
      events: Provider<ConversationHistoryEvents>,
      mainContext: Provider<out CoroutineContext>,
    ): ContextualProvider = ContextualProvider(source, events, mainContext)
  }
}
