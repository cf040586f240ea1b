/*
 * Drains a channel of target values for as long as it stays open and launches one child coroutine
 * in the receiver scope per target taken, each running an AnimateToTargetCoroutine on the same
 * Animatable. The spec and end listener stay wrapped in State, so every child reads their latest
 * values.
 */
package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class AnimateFlowCoroutine<T>(
    val stateHolder: Channel<T>,
    val animatable: Animatable<T, *>,
    val currentState: State<AnimationSpec<T>>,
    val onEnd: State<((T) -> Unit)?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(receiver: CoroutineScope) {
        for (next in stateHolder) {
            // Skip ahead to the newest queued target when one is already waiting.
            val target = stateHolder.tryReceive().getOrNull() ?: next
            receiver.launch(
                block = AnimateToTargetCoroutine(
                    target,
                    animatable,
                    currentState,
                    onEnd,
                ),
            )
        }
    }
}
