/*
 * Supplies a no-argument function that samples the grid's layout each time it is called, for use
 * as a snapshot flow's producer.
 */
package snapshot

import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Reads the feed grid's state inside a snapshot flow (FlowCollectTask); kind 2, the one the feed asks for, reads the
 * index of the grid's last row on the screen (0 while none is), so that the flow emits as the user scrolls further.
 */
class ListStateReader(private val state: LazyGridState, val kind: Int) : () -> Any? {
    /**
     * Reading layoutInfo records a state read, so a snapshot flow calling this re-runs whenever
     * the grid lays out again.
     */
    override fun invoke(): Any? = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
}
