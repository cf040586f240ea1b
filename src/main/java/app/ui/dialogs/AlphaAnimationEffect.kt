/*
 * Drives an overlay's alpha from a coroutine. While the overlay flag is set, it pulses the value
 * toward 0 without end. Otherwise it returns the value to fully opaque at once.
 */
package app.ui.dialogs

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State

suspend fun AlphaAnimationEffect(
    alphaAnim: Animatable<Float, AnimationVector1D>,
    showOverlay: State<Boolean>
){
    if (showOverlay.value) {
        // With an infinite repeat this call suspends until the coroutine is cancelled. Each
        // one-second cycle restarts from the value held when the call began.
        alphaAnim.animateTo(
            targetValue = 0f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 1000,
                    delayMillis = 0,
                    easing = LinearOutSlowInEasing
                )
            )
        )
    } else {
        alphaAnim.snapTo(targetValue = 1f)
    }
}
