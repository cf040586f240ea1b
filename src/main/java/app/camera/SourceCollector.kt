/*
 * Collects a PreviewCollector on the given scope, with the source as job owner, inside
 * runSuspendCatching.
 */
package app.camera

import app.permission.StateHolder
import kotlinx.coroutines.CoroutineScope
import app.coroutines.runSuspendCatching
import kotlin.coroutines.EmptyCoroutineContext

class SourceCollector(
    private val source: StateHolder,
) {
    suspend fun collect(scope: CoroutineScope) = runSuspendCatching(EmptyCoroutineContext) {
        PreviewCollector(scope = scope, jobOwner = source).collect()
    }
}
