package app.image

import androidx.compose.foundation.lazy.grid.LazyGridState as L_2
import androidx.compose.runtime.MutableState as i0_2
import androidx.compose.runtime.snapshotFlow
import app.tasks3.VisibleItemsCollector
import snapshot.ListStateReader

class FlowCollectTask(
    private val store: L_2,
    private val target: i0_2<Any?>
) {
    suspend fun run() {
        // collect suspends this call until the filtered flow completes.
        val filtered = snapshotFlow(ListStateReader(store, 2))
        filtered.collect(VisibleItemsCollector(target, 1))
    }
}
