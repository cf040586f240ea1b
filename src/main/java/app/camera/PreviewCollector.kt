/*
 * Suspends until the holder's state flow emits a value accepted by an ActivityHost(2, null)
 * predicate, then returns.
 */
package app.camera

import app.permission.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class PreviewCollector(private val scope: CoroutineScope, private val jobOwner: StateHolder) {
    suspend fun collect() {
        jobOwner.state.first(ActivityHost(2, null))
    }
}
