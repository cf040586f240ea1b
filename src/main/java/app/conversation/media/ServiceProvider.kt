package app.conversation.media

import app.conversations.ConversationDependencies
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Injection provider that hands out the conversation dependencies.
 */
class ServiceProvider : Factory<ConversationDependencies> {
  val source: Provider<ConversationDependencies>

  constructor(source: Provider<ConversationDependencies>) {
    this.source = source
  }

  override fun `get`(): ConversationDependencies {
    // Each call returns whatever the source gives.
    return source.`get`()
  }

  companion object {
    fun create(source: Provider<ConversationDependencies>): ServiceProvider = ServiceProvider(source)
  }
}
