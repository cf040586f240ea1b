/*
 * Drives a value back and forth between its current position and the target without end, using the
 * duration and easing read from the cache at call time. The call suspends until its coroutine is
 * cancelled.
 */
package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

suspend fun ScaleAnimationCoroutine(
    animatable: Animatable<Float, AnimationVector1D>,
    value: Float,
    cache: CurrencyAdapter,
) = animatable.animateTo(
    targetValue = value,
    animationSpec = infiniteRepeatable(
        animation = tween(
            durationMillis = cache.durationMs.intValue,
            easing = cache.spec.value,
        ),
        repeatMode = RepeatMode.Reverse,
    )
)
