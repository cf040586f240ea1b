/*
 * Starts each animation as an async child of the scope, then suspends until all complete or one
 * fails.
 */
package app.animation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun parallelAnimations(scope: CoroutineScope, animations: Array<out suspend CoroutineScope.() -> Unit>): Unit {
    val jobs = animations
        .map { animation -> scope.async(block = animation) }
    jobs.awaitAll()
}
