/*
 * Publishes a result into pendingValue under the state's mutex and, for a non-null result, hands
 * back every continuation queued in pendingWaiters so the caller can resume them after the lock is
 * released; resumeWaiterAlt is the other side of this handoff.
 */
package waiters

import Fe.ScreenCallbacks
import kotlin.coroutines.Continuation

suspend fun drainPendingWaiters(
    state: ScreenCallbacks,
    input: Result<Any?>?
): List<Continuation<Any?>>? {
    val mutex = state.mutex
    mutex.lock(owner = null)
    try {
        state.pendingValue = input
        if (input == null) return null
        val waiters = state.pendingWaiters
        // Copying before clearing keeps the returned list intact while the shared list is emptied
        // for later waiters.
        var list: List<Continuation<Any?>> = waiters.toList()
        waiters.clear()
        return list
    } finally {
        mutex.unlock(owner = null)
    }
}
