/*
 * Adds a paging step to SharedLinksController that loads the page at data.cursor on the
 * controller's scope and appends it to the list in the controller's state flow, with
 * apiCallInProgress set while the request runs.
 */
package app.settings.list

import app.result.Success
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the page after data.cursor and places its items after the current ones.
 */
fun SharedLinksController.applyLoadedItems(data: SharedLinksData) {
    coroutineScope.launch {
        apiCallInProgress = true

        val result = sharedLinksRepository.loadSharedLinks(data.cursor)
        _stateFlow.update { state ->
            when {
                // If the state left SharedLinksData during the request, for example back to
                // Loading, the page is dropped; a failed load also leaves the state unchanged and
                // sends no event.
                state !is SharedLinksData -> state
                result is Success -> {
                    // The new cursor replaces the old one, and a null cursor sets canLoadMore to
                    // false, which ends paging.
                    SharedLinksData(
                        items = state.items + result.value.items.map {
                            SharedLinksItem(
                                sharedLinkItem = it,
                            )
                        },
                        cursor = result.value.cursor,
                        canLoadMore = result.value.cursor != null,
                    )
                }

                else -> state
            }
        }

        apiCallInProgress = false
    }
}
