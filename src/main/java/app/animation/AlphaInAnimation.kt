/*
 * Animates the owner's alpha from back progress: 0 below 0.05, else 0.4 to 1 over the rest.
 */
package app.animation

import com.arkivanov.essenty.backhandler.BackEvent
import androidx.compose.ui.util.lerp

suspend fun alphaInAnimation(owner: GraphicsAnimationState, event: BackEvent): Unit {
    owner.alphaAnimatable.animateTo(
        targetValue = if (event.progress < 0.05f) {
            0f
        } else {
            // Example: progress 0.525 gives fraction 0.5, so alpha 0.7.
            lerp(
                0.4f,
                1f,
                (event.progress - 0.05f) / 0.95f
            )
        },
    )
}
