/*
 * Starts the retry loop in the session scope unless one is still active. The check runs under the
 * mutex, so concurrent callers launch at most one loop.
 */
package imagine.socket

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

suspend fun LaunchConnectionJob(manager: ImagineSocketSession) {
    manager.mutex.withLock {
        if (manager.session == null || manager.session?.isActive != true) {
            val job = manager.session
            job?.cancel()
            val context = manager.scope
            manager.session = context.launch {
                ConnectionRetryLoop(manager)
            }
        }
    }
}
