package app.history.recentlydeleted

import app.history.ImageItem

/** The recently deleted screen's list: loading, failed, or the items (each with its restore/delete in flight). */
sealed interface RecentlyDeletedState {
    data object Loading : RecentlyDeletedState

    data object Error : RecentlyDeletedState

    data class Data(val items: List<RecentlyDeletedItem>, val cursor: String?, val canLoadMore: Boolean) : RecentlyDeletedState
}

/** One deleted conversation; [isLoading] while its restore or delete runs. */
data class RecentlyDeletedItem(val historyItem: ImageItem, val isLoading: Boolean)
