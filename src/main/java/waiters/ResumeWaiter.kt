/*
 * Either resumes the continuation at once with the result already stored in value, or queues it in
 * waiters until drainWaiters publishes one; the check and the enqueue share one lock so no result
 * can slip in between.
 */
package waiters

import Fe.ScreenCallbacks
import kotlin.coroutines.Continuation

suspend fun resumeWaiter(
    state: ScreenCallbacks,
    continuation: Continuation<Any?>
) {
    val mutex = state.mutex
    mutex.lock(owner = null)
    val value = state.value
    if (value != null) {
        // Unlocking before resumeWith means resumed code never runs while holding the mutex.
        mutex.unlock(owner = null)
        continuation.resumeWith(value)
    } else {
        state.waiters.add(continuation)
        mutex.unlock(owner = null)
    }
}
