/*
 * Suspends while the owner's scale animates to 1, as finish does.
 */
package app.animation

suspend fun scaleToOneAnimation(owner: GraphicsAnimationState): Unit {
    owner.scaleAnimatable.animateTo(
        targetValue = 1f,
    )
}
