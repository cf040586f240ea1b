package app.anim

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class PollingCoroutine(private val owner: IconSlot) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The duration scale is read once, when the coroutine starts.
        val progress = AnimationFrames.durationScale(scope.coroutineContext)
        // Hand every frame to the slot while the scope is alive
        while (scope.isActive) {
            // Each pass waits for a frame before the loop checks the scope again.
            p3.A_2.r(coroutineContext).x(IconFrameCallback(owner, progress))
        }
    }
}
