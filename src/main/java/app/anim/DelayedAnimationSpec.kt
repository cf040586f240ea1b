/*
 * Shifts a wrapped vectorized spec by a fixed delay. The reported duration is the delay plus the
 * wrapped duration. Before the delay ends, value and velocity stay at their initial inputs; after
 * it ends, the wrapped spec is evaluated at the play time minus the delay. Two instances are equal
 * when both the delay and the wrapped spec match.
 */
package app.anim

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedAnimationSpec

internal class DelayedAnimationSpec<V : AnimationVector>(
    private val wrapped: VectorizedAnimationSpec<V>,
    private val delayNanos: Long,
) : VectorizedAnimationSpec<V> {

    override fun getDurationNanos(
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): Long {
        // With a delay of 200 ns and a wrapped duration of 300 ns, this gives 500 ns.
        return delayNanos + wrapped.getDurationNanos(
            initialValue = initialValue,
            targetValue = targetValue,
            initialVelocity = initialVelocity,
        )
    }

    override val isInfinite: Boolean
        get() = wrapped.isInfinite

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        // With a delay of 100 ns and a play time of 150 ns, the wrapped spec is evaluated at 50
        // ns. At exactly the delay it is evaluated at 0.
        return if (playTimeNanos >= delayNanos) {
            wrapped.getValueFromNanos(
                playTimeNanos = playTimeNanos - delayNanos,
                initialValue = initialValue,
                targetValue = targetValue,
                initialVelocity = initialVelocity,
            )
        } else {
            initialValue
        }
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        return if (playTimeNanos >= delayNanos) {
            wrapped.getVelocityFromNanos(
                playTimeNanos = playTimeNanos - delayNanos,
                initialValue = initialValue,
                targetValue = targetValue,
                initialVelocity = initialVelocity,
            )
        } else {
            // While the delay runs, the caller's initial velocity is reported unchanged.
            initialVelocity
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DelayedAnimationSpec<*>) {
            return false
        }
        return other.delayNanos == delayNanos && other.wrapped == wrapped
    }

    override fun hashCode(): Int {
        var hash = wrapped.hashCode()
        // Combines the same two fields that equals compares, so equal instances hash alike.
        hash = 31 * hash + delayNanos.hashCode()
        return hash
    }
}
