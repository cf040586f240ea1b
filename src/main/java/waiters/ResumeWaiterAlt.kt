/*
 * Counterpart of resumeWaiter on pendingValue and pendingWaiters: a stored result resumes the
 * continuation immediately, otherwise it waits in the queue for drainPendingWaiters.
 */
package waiters

import Fe.ScreenCallbacks
import kotlin.coroutines.Continuation

suspend fun resumeWaiterAlt(
    state: ScreenCallbacks,
    continuation: Continuation<Any?>
) {
    val mutex = state.mutex
    mutex.lock(owner = null)
    val value = state.pendingValue
    if (value != null) {
        // The lock is dropped first so the resumed continuation cannot block others on this mutex.
        mutex.unlock(owner = null)
        continuation.resumeWith(value)
    } else {
        state.pendingWaiters.add(continuation)
        mutex.unlock(owner = null)
    }
}
