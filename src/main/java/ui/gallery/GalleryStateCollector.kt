/*
 * Mirrors a lazy grid's first visible item index into a MutableState, writing only when the index
 * changes. run suspends until its coroutine is cancelled.
 */
package ui.gallery

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class GalleryStateCollector(
    val state: LazyGridState,
    val collector: MutableState<Int>
) {
    suspend fun run() {
        snapshotFlow { state.firstVisibleItemIndex }
            .distinctUntilChanged()
            .collect { collector.value = it }
    }
}
