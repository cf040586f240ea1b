package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.animateDot(
    offset: CurrencyAdapter,
    index: Int,
    animatable: Animatable<Float, AnimationVector1D>,
    value: Float,
) {
    // Staggers items evenly across one cycle; e.g. 1000 ms over 4 items gives index 2 a 500 ms
    // delay. A dotCount of 0 yields an infinite float, which toLong clamps to Long.MAX_VALUE.
    val delayMillis = (offset.durationMs.intValue.toFloat() / offset.dotCount.intValue * index).toLong()
    delay(
        timeMillis = delayMillis,
    )
    // Launched in the given scope so the endless animation outlives this call rather than blocking
    // it.
    launch {
        ScaleAnimationCoroutine(
            animatable = animatable,
            value = value,
            cache = offset,
        )
    }
}
