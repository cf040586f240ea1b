/*
 * Makes a new pinned-conversations list on every get. The repository, the event stream, the main
 * context and the pinned-chats flag are all resolved at that moment.
 */
package historylist

import app.conversation.media.ConversationListViewModel
import app.conversation.media.PinnedChatsFlag
import app.conversations.ConversationHistoryEvents
import app.conversations.ConversationRepositoryApi
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * The user graph's pinned-conversations list (AppComponent2's collectJob = GrokHelpers.newFlow): the history list over the
 * pinned-only repository, shown while conversation pinning is enabled.
 */
class CollectJob(
    private val repository: Provider<out ConversationRepositoryApi>,
    private val events: Provider<ConversationHistoryEvents>,
    private val mainContext: Provider<out CoroutineContext>,
    private val pinnedChatsFlag: Provider<PinnedChatsFlag>,
) : Factory<ConversationListViewModel> {
    override fun get(): ConversationListViewModel {
        val flag = pinnedChatsFlag.get()
        // The flag object is taken once per list, but its fetchFlag runs each time the list calls
        // the lambda.
        return ConversationListViewModel(true, repository.get(), events.get(), mainContext.get()) { flag.fetchFlag() }
    }
}
