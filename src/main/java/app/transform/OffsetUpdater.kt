/*
 * Tracks one gesture, feeding the state's channel and input callback while the d_2 evaluator
 * collects samples. When tracking ends it queues a TransformFeedback with the evaluated velocity,
 * and only then rethrows any error it kept.
 */
package app.transform

import V3.M_2
import W3.d_2
import app.drag.trackTransformGesture
import b4.f_2
import c4.E0_2
import c4.n1_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import v2.m_2
import z4.A_2

internal class OffsetUpdater(
    private val owner: CoroutineScope,
    private val state: TransformState
) : suspend (M_2) -> Unit {
    override suspend fun invoke(value: M_2) {
        val evaluator = d_2()
        var catched = false
        var thrown: Throwable? = null
        
        try {
            trackTransformGesture(
                value,
                state.channel,
                state.inputCallback,
                evaluator
            )
        } catch (ce: CancellationException) {
            catched = true
            // A cancellation is rethrown only when the owning scope is no longer active; otherwise
            // it is treated as the gesture ending.
            if (!owner.isActive) thrown = ce
        } catch (e: Throwable) {
            thrown = e
        }
        
        val size = f_2.i(state, E0_2.s) as n1_2
        // Both components of the bounds use the same e() value, read from the n1_2 for E0_2.s.
        val bounds = m_2.a(size.e(), size.e())
        
        val computedOffset = if (catched) {
            // After a cancellation the evaluator is skipped and the feedback carries 0L, a zero
            // velocity.
            0L
        } else {
            val calculated = evaluator.a(bounds)
            val x = A_2.d(calculated)
            val y = A_2.e(calculated)
            // If either component of the computed velocity is NaN, a zero velocity is sent
            // instead.
            if (x.isNaN() || y.isNaN()) 0L else calculated
        }
        
        state.channel.trySend(TransformFeedback(computedOffset))
        
        // The error is rethrown only after the feedback has been offered to the channel.
        thrown?.let { throw it }
    }
}
