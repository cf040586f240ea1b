/*
 * Keeps a history list's state as a StateFlow of FeedItem, which moves from Loading to either the
 * loaded items or Error after a repository call. The scope built from the given context runs the
 * startup step launched in init. Storage permission requests go out on a separate shared flow.
 * removeItem only builds a new list and leaves state untouched.
 */
package app.conversation.media

import app.conversations.ConversationHistoryEvents
import app.conversations.ConversationRepositoryApi
import app.result.Failure
import app.result.Success
import grok.model.GrokHistoryItemId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A history list (conversations or generated images): its first page is loaded at once; the refresh, rename, star, delete
 * and download steps are the *Lambda functions beside it. [pinned] is the list's pinned filter as built (null all),
 * [pinningEnabled] the pinned-chats gate where the list has one.
 */
class ConversationListViewModel(
    val pinned: Boolean?,
    val repo: ConversationRepositoryApi,
    val events: ConversationHistoryEvents,
    coroutineContext: CoroutineContext,
    val pinningEnabled: (suspend () -> Boolean)? = null,
) {
    /**
     * All of the model's coroutines run in this scope; if the context carries a Job, cancelling it
     * stops them.
     */
    val scope = CoroutineScope(coroutineContext)

    /**
     * Starts as Loading, so the first collector sees a loading list before any data arrives.
     */
    val state = MutableStateFlow<FeedItem>(FeedItem.Loading)

    /**
     * With no replay, a request emitted while nothing collects is lost. The one extra buffer slot
     * lets a single tryEmit succeed while the collector is busy.
     */
    val actions = MutableSharedFlow<RequestExternalStoragePermission>(extraBufferCapacity = 1)

    init {
        // The launched step receives the model itself and runs on the scope's context after
        // construction.
        scope.launch { initLambda(this@ConversationListViewModel) }
    }

    /** Loads the first page: the items, or the error state. */
    suspend fun loadItems() {
        // Loading is set first, so a reload over old data shows loading until the repository
        // answers.
        state.value = FeedItem.Loading
        // Every item starts with inProgress false, and the page is not loading. A failure replaces
        // any earlier data with Error.
        state.value = when (val result = repo.listConversations("")) {
            is Success -> DataState(result.value.items.map { ItemState(it, false) }, result.value.cursor, false)
            is Failure -> FeedItem.Error
        }
    }

    /** [items] without the entry for [ref]. */
    fun removeItem(items: List<ItemState>, ref: GrokHistoryItemId): List<ItemState> = items.filter { it.item.id != ref }
}
