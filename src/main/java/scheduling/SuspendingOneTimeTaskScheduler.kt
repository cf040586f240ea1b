/*
 * Serializes task replacement with a mutex, so at most one launched job is tracked at a time.
 */
package scheduling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Holds at most one pending task, run in [scope]; scheduling a new one cancels the previous. */
class SuspendingOneTimeTaskScheduler(private val scope: CoroutineScope) {
    private val mutex = Mutex()
    private var pending: Job? = null

    /** Cancels the pending task, if any, and runs [task] as the new pending one. */
    suspend fun updateSuspending(task: suspend () -> Unit) {
        mutex.withLock {
            pending?.cancel()
            // The old job is cancelled under the lock before the new one is launched; cancellation
            // is cooperative, so the old task may still finish its current suspension step.
            pending = scope.launch { task() }
        }
    }

    /** Forgets the pending task without cancelling it (the task itself calls this before acting). */
    suspend fun closeSuspending() {
        mutex.withLock { pending = null }
    }

    /** Cancels the pending task, if any. */
    suspend fun releaseAndClose() {
        mutex.withLock {
            pending?.cancel()
            pending = null
        }
    }
}
