/*
 * A suspending action that resets the collapsing header state only when the screen state holds a
 * pending request, and otherwise does nothing.
 */
package app.image

import app.collapsingheader.CollapsingHeaderState
import kotlinx.coroutines.CoroutineScope
import app.state.ScreenState

class PendingLoadCoroutine(val store: ScreenState, val target: CollapsingHeaderState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (store.pendingRequest != null) {
            target.reset()
        }
    }
}
