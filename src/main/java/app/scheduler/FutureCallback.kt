/*
 * Hands a finished ListenableFuture's outcome to a suspended coroutine: a cancelled future cancels
 * the continuation, a value resumes it, and a failure resumes it with the failure's cause. The
 * mode field picks a branch, and both branches take these same steps.
 */
package app.scheduler

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Uninterruptibles
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Resumes a continuation with the outcome of a finished future.
class FutureCallback(
    @JvmField val future: ListenableFuture<*>,
    @JvmField val continuation: CancellableContinuation<Any?>,
    @JvmField val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Cancellation is checked first because reading a cancelled future throws
                // CancellationException, which the catch below does not handle.
                if (future.isCancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        // getUninterruptibly keeps waiting through thread interrupts, so a future
                        // that is not yet done blocks this thread until it completes.
                        continuation.resume(Uninterruptibles.getUninterruptibly(future))
                    } catch (e: ExecutionException) {
                        // The coroutine gets the original error rather than the wrapper; a null
                        // cause throws NullPointerException here instead.
                        val cause = e.cause!!
                        continuation.resumeWithException(cause)
                    }
                }
            }

            else -> {
                if (future.isCancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        continuation.resume(Uninterruptibles.getUninterruptibly(future))
                    } catch (e: ExecutionException) {
                        val cause = e.cause!!
                        continuation.resumeWithException(cause)
                    }
                }
            }
        }
    }
}
