/*
 * Turns pointer input into gesture events on mutator for as long as the velocityTracker context
 * stays active. Each round waits for a first position and sends GestureStarted. It then sends one
 * GestureDelta per position until the next lookup returns null, and ends with GestureStopped. Any
 * throwable, cancellation included, sends GestureStopped before it is rethrown.
 */
package app.coroutine

import app.channels.EventChannel
import app.geometry.PackedOffset
import app.jobs.Builders
import app.pointer.PointerScope
import kotlin.coroutines.CoroutineContext

class FlingCoroutine(
    val velocityTracker: CoroutineContext,
    val flingSpec: android.javax.sip.o_2,
    val mutator: EventChannel
) : suspend (PointerScope) -> Unit {

    override suspend fun invoke(scope: PointerScope) {
        try {
            while (Builders.isActive(velocityTracker)) {
                val down = androidx.compose.foundation.gestures.b_2.a(scope, flingSpec) as PackedOffset
                var position = down.packedValue
                mutator.trySend(GestureStarted.INSTANCE)
                while (true) {
                    // factor 2^(y / 545), y taken from the low 32 bits of the packed offset
                    val factor = Math.pow(2.0, (Float.fromBits((position and 0xFFFFFFFFL).toInt()) / 545.0f).toDouble()).toFloat()
                    mutator.trySend(GestureDelta(factor, 0.0f, 0L))
                    val next = androidx.compose.foundation.gestures.b_2.c(scope, flingSpec) as PackedOffset? ?: break
                    position = next.packedValue
                }
                mutator.trySend(GestureStopped.INSTANCE)
            }
        } catch (e: Throwable) {
            mutator.trySend(GestureStopped.INSTANCE)
            throw e
        }
    }
}
