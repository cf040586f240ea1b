/*
 * Suspends while the owner's alpha animates to zero, as cancel does.
 */
package app.animation

suspend fun alphaToZeroAnimation(owner: GraphicsAnimationState): Unit {
    owner.alphaAnimatable.animateTo(
        targetValue = 0f,
    )
}
