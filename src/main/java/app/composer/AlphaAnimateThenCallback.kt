/*
 * Runs an Animatable to 1 or 0 and then calls onFinished, as a suspend block that never uses its
 * scope argument.
 */
package app.composer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

class AlphaAnimateThenCallback(
    val animatable: Animatable<Float, AnimationVector1D>,
    val visible: Boolean,
    val animationSpec: AnimationSpec<Float>,
    val onFinished: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    // animates to fully shown or hidden, then reports completion
    override suspend fun invoke(p1: CoroutineScope) {
        animatable.animateTo(if (visible) 1.0f else 0.0f, animationSpec)
        // Reached only after animateTo returns normally; an interrupted animation throws
        // CancellationException instead, so onFinished is skipped.
        onFinished.invoke()
    }
}
