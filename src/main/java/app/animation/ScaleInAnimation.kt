/*
 * Animates scale to the back progress while it is below 0.05, otherwise to 1.
 */
package app.animation

import com.arkivanov.essenty.backhandler.BackEvent

suspend fun scaleInAnimation(owner: GraphicsAnimationState, event: BackEvent): Unit {
    owner.scaleAnimatable.animateTo(
        targetValue = if (event.progress < 0.05f) event.progress else 1f,
    )
}
