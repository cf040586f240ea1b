/*
 * Collects the session's connection state with ConnectionStateCollector inside runSuspendCatching
 * and returns the Result it produces.
 */
package imagine.socket

import app.coroutines.runSuspendCatching
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

suspend fun TimeoutBlock(scope: CoroutineScope,  manager: ImagineSocketSession): Result<Unit> {
    return runSuspendCatching(EmptyCoroutineContext) {
        ConnectionStateCollector(scope,  manager).collect()
    }
}
