package app.effects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Starts every effect as a child of the receiving scope and waits for all of them.
class AsyncEffectsRunner(
    val effects: Array<suspend CoroutineScope.() -> Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val started = ArrayList<Deferred<Any?>>(effects.size)
        for (effect in effects) {
            // Every effect is started before any is awaited, so they run concurrently.
            started.add(scope.async(block = effect))
        }
        // Returns at once for an empty array. A failing effect makes awaitAll throw.
        started.awaitAll()
    }
}
