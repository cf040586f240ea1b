package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

/**
 * Repeats forever, reversing each cycle, so this call only ends when its coroutine is cancelled.
 */
private suspend fun ScaleAnimationCoroutine(
    animatable: Animatable<Float, AnimationVector1D>,
    value: Float,
    cache: LocalCacheHolder,
) = animatable.animateTo(
    targetValue = value,
    animationSpec = infiniteRepeatable(
        animation = tween(
            durationMillis = cache.largeCache.intValue,
            easing = cache.easing.value,
        ),
        repeatMode = RepeatMode.Reverse,
    )
)
