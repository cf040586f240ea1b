/*
 * Models the states of a history list, together with the per-item data and the permission request
 * it carries.
 */
package app.conversation.media

import app.history.ImageItem

/** A history list's state: loading, failed, or the loaded items ([DataState]). */
sealed interface FeedItem {
    /**
     * loadItems sets this before each repository request.
     */
    data object Loading : FeedItem

    /**
     * loadItems sets this when the repository returns Failure; it keeps no error details.
     */
    data object Error : FeedItem
}

/** The loaded history: its items, the next page's cursor, and whether a page is loading. */
data class DataState(val items: List<ItemState>, val cursor: String?, val isLoading: Boolean) : FeedItem

/** One history entry; [inProgress] while a rename, star or delete of it runs. */
data class ItemState(val item: ImageItem, val inProgress: Boolean)

/** Asks the screen for storage permission before downloading [item] (named [key]). */
data class RequestExternalStoragePermission(val item: grok.model.GrokHistoryItemId, val key: String?)
