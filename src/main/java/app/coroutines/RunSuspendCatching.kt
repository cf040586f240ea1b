/*
 * Wraps suspending work in kotlin.Result without turning coroutine cancellation into a failure
 * value.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * runCatching for suspending work: runs [block] in [context] and returns its value or the failure;
 * a cancellation is rethrown, so the caller's cancellation is never taken for a failure.
 */
suspend fun <T> runSuspendCatching(context: CoroutineContext, block: suspend CoroutineScope.() -> T): Result<T> =
    try {
        Result.success(withContext(context, block))
    } catch (e: CancellationException) {
        // A timeout from withTimeout is also a CancellationException, so it escapes here too
        // rather than becoming a failure.
        throw e
    } catch (e: Throwable) {
        // Every other throwable, errors included, becomes a failure value.
        Result.failure(e)
    }
