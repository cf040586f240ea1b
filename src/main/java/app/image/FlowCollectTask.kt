package app.image

import N2.L_2
import app.tasks3.VisibleItemsCollector
import p3.A_2
import p3.i0_2
import snapshot.ListStateReader

class FlowCollectTask(
    private val store: L_2,
    private val target: i0_2<() -> Unit>
) {
    suspend fun run() {
        // collect suspends this call until the filtered flow completes.
        val filtered = A_2.A(ListStateReader(store, 2))
        filtered.collect(VisibleItemsCollector(target, 1))
    }
}
