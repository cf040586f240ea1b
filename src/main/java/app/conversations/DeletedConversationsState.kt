/*
 * The three states the repository's updates flow maps results to. Data carries the page's items,
 * the cursor for the next page and whether one exists.
 */
package app.conversations

import app.history.ImageItem

/** The recently deleted list as the repository has it: loading, failed, or the first page. */
sealed interface DeletedConversationsState {
    data object Loading : DeletedConversationsState

    data object Error : DeletedConversationsState

    data class Data(val items: List<ImageItem>, val cursor: String?, val canLoadMore: Boolean) : DeletedConversationsState
}
