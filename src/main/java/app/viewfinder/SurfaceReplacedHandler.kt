/*
 * Moves work to a new surface by cancelling the owner's running job with a
 * SurfaceReplacedException, waiting for it to end, and then passing the new holder to the owner's
 * callback.
 */
package app.viewfinder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.render.SurfaceReplacedException

class SurfaceReplacedHandler(
    val owner: ViewfinderOwner,
    val surfaceHolder: ViewfinderSurfaceHolder,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Stop the work bound to the previous surface and wait until it has finished.
        val jobHandle = owner.state
        if (jobHandle != null) {
            jobHandle.cancel(SurfaceReplacedException("Surface replaced"))
            jobHandle.join()
        }
        // If this coroutine was cancelled during the wait, the new holder is not passed on.
        if (scope.isActive) {
            val current = owner.scope
            if (current != null) {
                current(surfaceHolder)
            }
        }
    }
}
