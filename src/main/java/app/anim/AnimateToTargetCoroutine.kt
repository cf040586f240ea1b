/*
 * Animates the shared Animatable toward one target with the spec read at start, then reports the
 * settled value to whichever end listener is current at that point.
 */
package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class AnimateToTargetCoroutine<T>(
    val value: T,
    val stateHolder: Animatable<T, *>,
    val currentState: State<AnimationSpec<T>>,
    val onEnd: State<((T) -> Unit)?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(receiver: CoroutineScope) {
        // A repeated send of the target already being animated returns here, with no restart and
        // no onEnd call.
        if (value == stateHolder.targetValue) {
            return
        }

        stateHolder.animateTo(value, currentState.value)

        onEnd.value?.invoke(stateHolder.value)
    }
}
