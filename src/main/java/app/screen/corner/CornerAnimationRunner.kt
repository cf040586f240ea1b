/*
 * Runs the settle phase of a transition by launching the progress animation and the scale reset as
 * sibling coroutines, then suspends until both finish.
 */
package app.screen.corner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

suspend fun CoroutineScope.CornerAnimationRunner(
    state: ScreenTransitionState,
    startValue: Float,
    endValue: Float,
) {
    joinAll(
        launch {
            CornerAnimationStep(
                state = state,
                startValue = startValue,
                endValue = endValue,
            )
        },
        launch {
            CornerResetStep(
                state = state,
            )
        }
    )
}
