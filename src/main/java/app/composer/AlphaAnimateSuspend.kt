/*
 * Animates an Animatable to 1 when visible and to 0.8 otherwise, so the hidden state stays partly
 * shown; it runs as a suspend block whose scope argument is ignored.
 */
package app.composer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

class AlphaAnimateSuspend(
    val animatable: Animatable<Float, AnimationVector1D>,
    val visible: Boolean,
    val animationSpec: AnimationSpec<Float>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        animatable.animateTo(if (visible) 1.0f else 0.8f, animationSpec)
    }
}
