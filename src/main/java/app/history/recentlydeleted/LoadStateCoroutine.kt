/*
 * Loads the next page of recently deleted conversations on the repository's IO context and appends
 * it to the model's state.
 */
package app.history.recentlydeleted

import app.conversations.RefreshDeletedConversations
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Fetches the page after data.cursor and puts the new items after the items already shown.
 */
internal suspend fun RecentlyDeletedModel.loadState(data: RecentlyDeletedState.Data) {
  isLoading = true

  val result = withContext(repository.ioContext) {
    RefreshDeletedConversations(repository).loadDeleted(data.cursor, repository)
  }

  // Appends to the current state, not to data; a Loading or Error state, or a failed fetch, leaves
  // it unchanged. For example, 20 items plus a 10-item page with a null cursor gives 30 items and
  // canLoadMore false.
  stateHolder.update { state ->
    when (state) {
      RecentlyDeletedState.Loading,
      is RecentlyDeletedState.Error -> state
      is RecentlyDeletedState.Data -> when (result) {
        is Failure -> state
        is Success -> RecentlyDeletedState.Data(
                items = state.items + result.value.items.map {
                  RecentlyDeletedItem(
                          historyItem = it,
                          isLoading = false
                  )
                },
                cursor = result.value.cursor,
                canLoadMore = result.value.cursor != null
        )
      }
    }
  }

  isLoading = false
}
