package app.anim

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class AnimateToTargetCoroutine<T>(
    val value: T,
    val stateHolder: AnimatedValue<T, *>,
    val currentState: State<MotionSpec<T>>,
    val onEnd: State<((T) -> Unit)?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(receiver: CoroutineScope) {
        // Re-sent unchanged targets return here, so onEnd never fires without an animateTo call.
        if (value == stateHolder.targetValueState.value) {
            return
        }

        stateHolder.animateTo(value, currentState.value)

        onEnd.value?.invoke(stateHolder.currentValue)
    }
}
