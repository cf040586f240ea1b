package app.flow3

import ag.CoroutineScope
import ag.delay
import ag.isActive
import ag.launch
import A2.Animatable
import A2.G_2
import A2.tween
import I3.B_2
import p3.State

suspend fun CoroutineScope.launchStaggered(
    first: Animatable<B_2, *>,
    second: Animatable<B_2, *>,
    third: Animatable<B_2, *>,
    fourth: Animatable<B_2, *>,
    animDelays: List<B_2>,
    oneSecond: Int,
    collectedSpeed: State<Float>
) {
    // Repeats until this scope is cancelled.
    while (isActive) {
        val allFlows = listOf(first, second, third, fourth)
        allFlows.forEachIndexed { index, flow ->
            // Each flow moves toward the next flow's current value; the last one picks a random entry
            val rangeEnd = if (index < allFlows.lastIndex) allFlows[index + 1].value.a
                          else animDelays.random().a

            // Calculate the final delay based on the collected speed at runtime
            val delayMillis = ((collectedSpeed.value * oneSecond)).toLong()
            // Per-step pause in milliseconds, read fresh each step so speed changes apply at once:
            // speed 0.5 with oneSecond 1000 waits 500 ms.
            delay(delayMillis)
            // Launched rather than awaited, so the next step's pause starts while this animation
            // runs for oneSecond * 10.
            launch {
                flow.animateTo(B_2(rangeEnd), tween(oneSecond * 10, easing = G_2.a))
            }
        }
    }
}
