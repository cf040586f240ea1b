/*
 * Models the recently deleted list as loading, error, or loaded data with a paging cursor and a
 * flag for more to load. Every case, and each item with its image entry, is serializable.
 */
package app.history.recentlydeleted

import app.history.ImageItem
import kotlinx.serialization.Serializable

/** The recently deleted screen's list: loading, failed, or the items (each with its restore/delete in flight). */
@Serializable
sealed interface RecentlyDeletedState {
    @Serializable
    data object Loading : RecentlyDeletedState

    @Serializable
    data object Error : RecentlyDeletedState

    @Serializable
    data class Data(val items: List<RecentlyDeletedItem>, val cursor: String?, val canLoadMore: Boolean) : RecentlyDeletedState
}

/** One deleted conversation; [isLoading] while its restore or delete runs. */
@Serializable
data class RecentlyDeletedItem(val historyItem: ImageItem, val isLoading: Boolean)
