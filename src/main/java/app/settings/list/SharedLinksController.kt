/*
 * Holds the shared-links list state as an InstanceKeeper instance, so it outlives the component.
 * On init it shows Loading, then replaces the whole list with each page the repository emits.
 * fetchSharedLink marks one row as loading, runs the given task, and then either clears the flag
 * or removes the row. Cancelling the scope in onDestroy stops observing the repository and any
 * task still running.
 */
package app.settings.list

import app.conversations.SharedLinksRepo
import app.result.Failure
import app.result.Result
import app.result.Success
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SharedLinksController(
    val sharedLinksRepository: SharedLinksRepo,
    dispatcher: CoroutineContext,
) : InstanceKeeper.Instance {
    val coroutineScope = CoroutineScope(dispatcher)

    /**
     * Internal so the applyLoadedItems extension can write to it.
     */
    internal val _stateFlow: MutableStateFlow<SharedLinksState> = MutableStateFlow(SharedLinksState.Loading)
    val stateFlow: StateFlow<SharedLinksState> = _stateFlow.asStateFlow()
    /**
     * Conflated, so send never suspends and only the newest unread failure is kept.
     */
    val eventChannel = Channel<RemoveFailed>(Channel.CONFLATED)

    // set while a further page is being loaded
    internal var apiCallInProgress = false

    init {
        coroutineScope.launch {
            _stateFlow.value = SharedLinksState.Loading

            // Each emission replaces the whole list, including rows that applyLoadedItems appended
            // earlier.
            sharedLinksRepository.observeSharedLinks().collectLatest { page ->
                _stateFlow.value = SharedLinksData(
                    items = page.items.map { SharedLinksItem(sharedLinkItem = it) },
                    cursor = page.cursor,
                    canLoadMore = page.cursor != null,
                )
            }
        }
    }

    suspend fun fetchSharedLink(
        shareLinkId: String,
        task: suspend () -> Result<*>,
    ): Result<*> {
        (_stateFlow.value as? SharedLinksData) ?: return Failure(IllegalStateException("Not in data state"))

        // If no row has this id, the list is copied unchanged, but the task still runs.
        _stateFlow.update {
            if (it is SharedLinksData) {
                it.copy(
                    items = it.items.map { entry ->
                        if (entry.sharedLinkItem.shareLinkId.value == shareLinkId) {
                            entry.copy(isLoading = true)
                        } else entry
                    }
                )
            } else it
        }

        val result = task()

        // The state is checked again because it may have changed while the task ran. For example,
        // deleting b from [a, b, c] gives [a, c] on Success, while on Failure b stays with
        // isLoading set back to false.
        _stateFlow.update {
            if (it is SharedLinksData) {
                when (result) {
                    is Failure -> {
                        it.copy(
                            items = it.items.map { entry ->
                                if (entry.sharedLinkItem.shareLinkId.value == shareLinkId) {
                                    entry.copy(isLoading = false)
                                } else entry
                            }
                        )
                    }
                    is Success -> {
                        it.copy(
                            items = it.items.filterNot { entry ->
                                entry.sharedLinkItem.shareLinkId.value == shareLinkId
                            }
                        )
                    }
                }
            } else it
        }

        // The task's own result is returned, so callers can tell a failure from a success.
        return result
    }

    override fun onDestroy() {
        coroutineScope.cancel()
    }
}
