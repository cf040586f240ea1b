package app.conversation.media

import app.conversations.ConversationDependencies

/**
 * Injection provider that hands out the conversation dependencies.
 */
class ServiceProvider : ne.c_2 {
  val source: ne.c_2

  constructor(source: ne.c_2) {
    this.source = source
  }

  override fun `get`(): Any {
    // Each call returns whatever the source gives; the cast fails at call time if the binding
    // differs.
    return source.`get`() as ConversationDependencies
  }

  companion object {
    fun create(source: ne.c_2): ServiceProvider = ServiceProvider(source)
  }
}
