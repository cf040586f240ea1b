/*
 * Moves progress to startValue plus endValue of the gap to 1; e.g. 0.4 and 0.5 give 0.7.
 */
package app.screen.corner

suspend fun CornerAnimationStep(
    state: ScreenTransitionState,
    startValue: Float,
    endValue: Float,
) {
    val targetProgress = (1f - startValue) * endValue + startValue

    state.progressAnimatable.animateTo(
        targetProgress
    )
}
