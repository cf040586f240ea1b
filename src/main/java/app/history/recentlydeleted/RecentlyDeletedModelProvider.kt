/*
 * Creates a new RecentlyDeletedModel on every get() call, pairing the repository from the injected
 * provider with the coroutine context that IoContextProvider returns.
 */
package app.history.recentlydeleted

import app.conversations.ConversationsRepository
import app.providers.IoContextProvider
import javax.inject.Provider

class RecentlyDeletedModelProvider(
        private val provider: Provider<ConversationsRepository>,
        private val coroutineContext: IoContextProvider
) : Provider<RecentlyDeletedModel> {
  override fun get(): RecentlyDeletedModel {
    return RecentlyDeletedModel(
            repository = provider.get(),
            coroutineContext = coroutineContext.get()
    )
  }
}
