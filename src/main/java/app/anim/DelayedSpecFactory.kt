/*
 * An AnimationSpec that vectorizes its source spec for whatever converter is given and wraps the
 * result in DelayedAnimationSpec. The same delay therefore applies to every value type. Equality
 * and hashing use the source and the delay.
 */
package app.anim

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedAnimationSpec

internal class DelayedSpecFactory<T>(
    private val source: AnimationSpec<T>,
    private val delay: Long,
) : AnimationSpec<T> {

    override fun <V : AnimationVector> vectorize(
        converter: TwoWayConverter<T, V>,
    ): VectorizedAnimationSpec<V> {
        val vectorSpec = source.vectorize(converter)
        // Each call builds a fresh wrapper around a fresh vectorization.
        return DelayedAnimationSpec(vectorSpec, delay)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DelayedSpecFactory<*>) return false
        return other.delay == delay && other.source == source
    }

    override fun hashCode(): Int {
        var hash = source.hashCode()
        hash = 31 * hash + delay.hashCode()
        return hash
    }
}
