/*
 * Settles an image's alpha once the loaded value matches the new one, and does nothing while they
 * differ. It either jumps straight to staticAlpha or, when animation is requested, fades upward
 * only.
 */
package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import chat.ImageGenerationData

private suspend fun AnimateOnChangeCoroutine(
    newValue: String,
    state: ImageGenerationData,
    staticAlpha: Float,
    alphaAnim: Animatable<Float, AnimationVector1D>,
    shouldAnimate: Boolean,
    loaded: MutableState<String?>,
) {
    if (loaded.value == newValue) {
        // A final image with partial alpha always jumps, even when shouldAnimate is set.
        if (state.isFinal && staticAlpha < 1f) {
            alphaAnim.snapTo(
                targetValue = staticAlpha,
            )
        } else if (shouldAnimate) {
            // E.g. from 0.3 toward 0.8 it fades over 2500 ms, while toward 0.2 it stays at 0.3.
            if (staticAlpha > alphaAnim.value) {
                // Only animate upwards, slowly.
                alphaAnim.animateTo(
                    targetValue = staticAlpha,
                    animationSpec = tween(
                        durationMillis = 2500,
                        easing = LinearEasing,
                    )
                )
            }
        } else {
            alphaAnim.snapTo(
                targetValue = staticAlpha,
            )
        }
    }
}
