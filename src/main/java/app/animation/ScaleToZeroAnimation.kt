/*
 * Suspends while the owner's scale animates to 0, as cancel does.
 */
package app.animation

suspend fun scaleToZeroAnimation(owner: GraphicsAnimationState): Unit {
    owner.scaleAnimatable.animateTo(
        targetValue = 0f,
    )
}
