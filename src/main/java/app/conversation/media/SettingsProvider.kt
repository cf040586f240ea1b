package app.conversation.media

import app.conversations.ConversationDataState
import app.conversations.ConversationRepositoryApi
import app.util.GrokHelpers
import kotlin.coroutines.CoroutineContext

/**
 * Injection provider that builds its result from the repository, the event sink and the main context.
 */
class SettingsProvider : ne.c_2 {
  val source: ne.c_2
  val events: of.a_2
  val mainContext: Wc.g_2

  constructor(
    source: ne.c_2,
    events: of.a_2,
    mainImmediateContext: Wc.g_2,
  ) {
    this.source = source
    this.events = events
    this.mainContext = mainImmediateContext
  }

  override fun `get`(): Any {
    // Same dependencies as the contextual provider, but the flow is built without a default value.
    val repository = source.`get`() as ConversationRepositoryApi
    val dataState = events.`get`() as ConversationDataState
    val context = mainContext.`get`() as CoroutineContext
    // Every call builds a new flow from freshly fetched dependencies; the casts fail at call time
    // if bindings differ.
    return GrokHelpers.newFlowWithoutDefault(repository, dataState, context)
  }

  companion object {
    fun create(
      source: ne.c_2,
      events: of.a_2,
      mainContext: Wc.g_2,
    ): SettingsProvider = SettingsProvider(source, events, mainContext)
  }
}
