/*
 * Prepares a new image URL. Blank or repeated URLs are ignored. Otherwise the previous image's URL
 * is kept as outgoing and the new one becomes the target.
 */
package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import chat.ImageGenerationData

private suspend fun ValueAnimationCoroutine(
    newValue: String,
    state: ImageGenerationData,
    staticAlpha: Float,
    alphaAnim: Animatable<Float, AnimationVector1D>,
    currentTarget: MutableState<String?>,
    outgoingUrl: MutableState<String?>,
) {
    if (newValue.isBlank()) return
    if (newValue == currentTarget.value) return
    outgoingUrl.value = state.previousImageGenerationData?.imageUrl
    currentTarget.value = newValue
    // Only a final image with alpha below 1 starts at that alpha. E.g. 0.5 starts at 0.5, while
    // 1.0 or a non-final image starts at 0.
    if (state.isFinal) {
        if (staticAlpha < 1f) {
            alphaAnim.snapTo(
                targetValue = staticAlpha,
            )
        } else {
            alphaAnim.snapTo(0f)
        }
    } else {
        alphaAnim.snapTo(
            targetValue = 0f,
        )
    }
}
