/*
 * Combines three conversation lists and a keyword search into one row state for the history page.
 * It also turns row taps and menu choices into list operations. The menu flow holds the entry that
 * a row's menu was opened on. Every menu action takes that entry, clears the flow and then runs in
 * the component's lifecycle scope.
 */
package history

import app.conversation.media.ConversationListViewModel
import app.conversation.media.DataState
import app.conversation.media.FeedItem
import app.conversation.media.ItemState
import app.conversation.media.MediaPanelEvent
import app.conversation.media.OnItemClicked
import app.conversation.media.OnItemMenuClicked
import app.conversation.media.OnItemTitleChanged
import app.conversation.media.fetchAndUpdateLambda
import app.conversation.media.reloadHistoryLambda
import app.conversation.media.setEnabledLambda
import app.conversations2.ConversationSearchDependencies
import app.conversations2.Data
import app.conversations2.SearchFailed
import app.conversations2.GrokSearchController
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The history page: the pinned conversations (their own list while the pinned-chats gate is on), the others, the
 * generated images and the search over all conversations. A tapped entry opens its conversation on the home page; a
 * conversation's menu renames, pins or unpins, or deletes it (soft delete: it moves to the recently deleted page).
 */
class HistoryComponent(
    componentContext: ComponentContext,
    val pinned: ConversationListViewModel,
    val conversations: ConversationListViewModel,
    val images: ConversationListViewModel,
    searchDependencies: ConversationSearchDependencies,
    mainContext: CoroutineContext,
    private val onOpenConversation: (conversationId: String) -> Unit,
) : ComponentContext by componentContext, HistoryViewModel {
    private val scope = coroutineScope(mainContext)

    /** The conversations found for the typed keyword (all of them while it is empty). */
    internal val search = GrokSearchController("", mainContext, searchDependencies)

    /**
     * Read once at start. A list without a gate lambda leaves it false.
     */
    val pinningEnabled = MutableStateFlow(false)

    /**
     * Mirrors the text field. The rows show a search result only when its keyword equals this
     * value.
     */
    private val keyword = MutableStateFlow("")

    /** The conversation whose menu is open, with the list it is on. */
    val menu = MutableStateFlow<Pair<ConversationListViewModel, ItemState>?>(null)

    init {
        scope.launch { pinningEnabled.value = pinned.pinningEnabled?.invoke() == true }
        // A conversation answered, renamed, pinned or unpinned, deleted or restored anywhere: the lists are loaded again.
        scope.launch {
            // Only the conversations list's events are collected. The images list is not reloaded
            // here.
            conversations.events.events.collect {
                conversations.loadItems()
                if (pinningEnabled.value) pinned.loadItems()
            }
        }
    }

    /** The rows drawn: the conversations found while a keyword is typed, else the pinned ones, the others and the images. */
    override val state: StateFlow<HistoryState> =
        combine(combine(keyword, search.state, ::Pair), pinningEnabled, pinned.state, conversations.state, images.state) { (typed, found), pinning, pins, all, generated ->
            val rows = if (typed.isNotEmpty()) {
                (found as? Data)?.takeIf { it.keyword == typed }?.items?.map { HistoryTitleItem(it.id, it.title.orEmpty(), "") }
                    ?: emptyList<HistoryTitleItem>().takeIf { found == SearchFailed }
            } else if (all is DataState) {
                (listOf(pins.takeIf { pinning }, all, generated)).flatMap { list ->
                    (list as? DataState)?.items.orEmpty().map { (item) ->
                        HistoryTitleItem(item.id, item.title ?: item.createdAt.orEmpty(), item.createdAt.takeIf { item.title != null }.orEmpty(), item.url)
                    }
                }
            } else null
            // With no keyword, the pinned rows (while pinning is on), the conversation rows and
            // the image rows are joined in that order. An untitled entry shows its creation date
            // as its title and an empty subtitle.
            when {
                // Null means nothing is ready yet. For example, the keyword "cat" while the search
                // still holds data for "ca" gives null, so HistoryLoading. With no keyword, only a
                // conversations list in FeedItem.Error gives HistoryEmpty.
                rows == null -> if (typed.isEmpty() && all is FeedItem.Error) HistoryEmpty else HistoryLoading
                rows.isEmpty() -> HistoryEmpty
                else -> HistoryData(rows)
            }
        }.stateIn(scope, SharingStarted.Eagerly, HistoryLoading)

    override fun onTitleClicked(item: HistoryTitleItem) = onOpenConversation(item.id.conversationId)

    fun handleEvent(event: MediaPanelEvent) {
        // Looks in the pinned list before the conversations list. An id found in neither, such as
        // an image's, clears the menu.
        when (event) {
            is OnItemClicked -> onOpenConversation(event.id.conversationId)
            is OnItemMenuClicked -> menu.value = listOf(pinned, conversations).firstNotNullOfOrNull { list ->
                (list.state.value as? DataState)?.items?.firstOrNull { it.item.id == event.id }?.let { list to it }
            }
            is OnItemTitleChanged -> closeMenu { list, item -> fetchAndUpdateLambda(list, item, event.title) }
            else -> Unit
        }
    }

    /**
     * Toggles starred, so the same action both pins and unpins.
     */
    fun onPinClicked() = closeMenu { list, item -> setEnabledLambda(list, item.item, !item.item.starred) }

    fun onDeleteClicked() = closeMenu { list, item -> reloadHistoryLambda(list, item.item.id) }

    fun onSearch(keyword: String) {
        // Set before the search is told, so the old keyword's results give way to loading.
        this.keyword.value = keyword
        search.updateKeyword(keyword)
    }

    private fun closeMenu(action: suspend (ConversationListViewModel, ItemState) -> Unit) {
        val (list, item) = menu.value ?: return
        // Cleared first, so a second tap on a menu item finds nothing and does nothing.
        menu.value = null
        // The caller returns at once, and the action is cancelled if the component is destroyed.
        scope.launch { action(list, item) }
    }
}
