/*
 * Same handoff as drainPendingWaiters, but on value and waiters: under the mutex it stores the
 * result and, unless it is null, removes and returns all queued continuations for the caller to
 * resume.
 */
package waiters

import Fe.ScreenCallbacks
import kotlin.coroutines.Continuation

suspend fun drainWaiters(
    state: ScreenCallbacks,
    input: Result<Any?>?
): List<Continuation<Any?>>? {
    val mutex = state.mutex
    mutex.lock(owner = null)
    try {
        state.value = input
        // A null input clears the stored value and leaves queued waiters in place.
        if (input == null) return null
        val waiters = state.waiters
        var list: List<Continuation<Any?>> = waiters.toList()
        waiters.clear()
        return list
    } finally {
        mutex.unlock(owner = null)
    }
}
