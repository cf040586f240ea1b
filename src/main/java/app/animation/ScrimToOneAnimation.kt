/*
 * Suspends while the owner's scrim animates to 1, as finish does.
 */
package app.animation

suspend fun scrimToOneAnimation(owner: GraphicsAnimationState): Unit {
    owner.scrimAnimatable.animateTo(
        targetValue = 1f,
    )
}
