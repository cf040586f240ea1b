/*
 * Builds a snapshot flow from a ListStateReader over the grid state and passes each emission to a
 * VisibleItemsCollector holding target; run suspends while collecting.
 */
package app.image

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.tasks3.VisibleItemsCollector
import snapshot.ListStateReader

class FlowCollectTask(
    private val store: LazyGridState,
    private val target: MutableState<Any?>
) {
    suspend fun run() {
        val filtered = snapshotFlow(ListStateReader(store, 2))
        filtered.collect(VisibleItemsCollector(target, 1))
    }
}
