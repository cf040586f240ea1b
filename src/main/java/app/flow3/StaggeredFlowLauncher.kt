package app.flow3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

suspend fun CoroutineScope.launchStaggered(
    first: Animatable<Color, *>,
    second: Animatable<Color, *>,
    third: Animatable<Color, *>,
    fourth: Animatable<Color, *>,
    animDelays: List<Color>,
    oneSecond: Int,
    collectedSpeed: State<Float>
) {
    // Repeats until this scope is cancelled.
    while (isActive) {
        val allFlows = listOf(first, second, third, fourth)
        allFlows.forEachIndexed { index, flow ->
            // Each flow moves toward the next flow's current value; the last one picks a random entry
            val rangeEnd = if (index < allFlows.lastIndex) allFlows[index + 1].value.value
                          else animDelays.random().value

            // Calculate the final delay based on the collected speed at runtime
            val delayMillis = ((collectedSpeed.value * oneSecond)).toLong()
            // Per-step pause in milliseconds, read fresh each step so speed changes apply at once:
            // speed 0.5 with oneSecond 1000 waits 500 ms.
            delay(delayMillis)
            // Launched rather than awaited, so the next step's pause starts while this animation
            // runs for oneSecond * 10.
            launch {
                flow.animateTo(Color(rangeEnd), tween(oneSecond * 10, easing = FastOutSlowInEasing))
            }
        }
    }
}
