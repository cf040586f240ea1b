package app.screen.corner

/**
 * Animates the scale back to zero.
 */
suspend fun CornerResetStep(
    state: ScreenTransitionState
) {
    // Scale also drives alphaState, so the content fades out as it shrinks.
    state.scaleAnimatable.animateTo(
        0f,
    )
}
