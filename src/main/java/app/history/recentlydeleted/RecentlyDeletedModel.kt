/*
 * Keeps the recently deleted list as a retained instance whose state flow mirrors the repository's
 * deleted-conversation updates. On creation it starts a refresh and maps each repository emission
 * to a new Data, Loading or Error state. loadState appends later pages, and markItemLoading flags
 * single items and then removes them. onDestroy cancels the scope, which stops the collection and
 * any running item actions.
 */
package app.history.recentlydeleted

import app.conversations.ConversationsRepository
import app.conversations.DeletedConversationsState
import com.arkivanov.essenty.instancekeeper.InstanceKeeper.Instance as RetainedInstance
import app.result.Failure
import app.result.Result
import app.result.Success
import grok.model.GrokHistoryItemId as Id
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RecentlyDeletedModel(val repository: ConversationsRepository, coroutineContext: CoroutineContext) : RetainedInstance {
  private val scope = CoroutineScope(coroutineContext)

  /**
   * Changed by the init collector, loadState and markItemLoading, and each of them replaces the
   * whole value.
   */
  val stateHolder = MutableStateFlow<RecentlyDeletedState>(RecentlyDeletedState.Loading)
  val state = stateHolder.asStateFlow()

  /**
   * Set by loadState around its page fetch.
   */
  var isLoading = false

  init {
    scope.launch {
      stateHolder.value = RecentlyDeletedState.Loading

      // Launched on the repository's scope so the refresh runs apart from this coroutine, which
      // lets the collect below start at once.
      repository.scope.launch {
        repository.refreshDeletedConversations()
      }

      repository.updates.collect {
        // Each emission rebuilds the whole list, so it replaces items appended by loadState and
        // any isLoading flags.
        stateHolder.value = when (it) {
          DeletedConversationsState.Loading -> RecentlyDeletedState.Loading
          DeletedConversationsState.Error -> RecentlyDeletedState.Error
          is DeletedConversationsState.Data -> RecentlyDeletedState.Data(
                  items = it.items.map {
                    RecentlyDeletedItem(
                            historyItem = it,
                            isLoading = false
                    )
                  },
                  cursor = it.cursor,
                  canLoadMore = it.canLoadMore
          )
        }
      }
    }
  }

  override fun onDestroy() {
    scope.cancel()
  }

  // Flags the item as loading right away, then runs [block] and drops the item on success.
  fun markItemLoading(id: Id, block: suspend () -> Result<Unit>) {
    // Only Data has items to flag; in any other state, block is never run.
    if (stateHolder.value !is RecentlyDeletedState.Data) {
      return
    }

    stateHolder.update { state ->
      when (state) {
        RecentlyDeletedState.Loading,
        is RecentlyDeletedState.Error -> state
        is RecentlyDeletedState.Data -> state.copy(
                items = state.items.map {
                  when (it.historyItem.id) {
                    id -> it.copy(isLoading = true)
                    else -> it
                  }
                }
        )
      }
    }

    scope.launch {
      val result = block()

      // Success removes every item with this id, and Failure clears its flag. If the state left
      // Data meanwhile, the result is dropped.
      stateHolder.update { state ->
        when (state) {
          RecentlyDeletedState.Loading,
          is RecentlyDeletedState.Error -> state
          is RecentlyDeletedState.Data -> when (result) {
            is Success -> state.copy(items = state.items.filter { it.historyItem.id != id })
            is Failure -> state.copy(
                    items = state.items.map {
                      when (it.historyItem.id) {
                        id -> it.copy(isLoading = false)
                        else -> it
                      }
                    }
            )
          }
        }
      }
    }
  }
}
