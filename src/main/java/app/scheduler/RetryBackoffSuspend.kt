/*
 * Retry rule for a Boolean flow: it logs each failure, waits, and then always asks for another
 * attempt.
 */
package app.scheduler

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import androidx.work.Logger

class RetryBackoffSuspend : suspend (FlowCollector<Boolean>, Throwable, Long) -> Boolean {
    override suspend fun invoke(collector: FlowCollector<Boolean>, cause: Throwable, attempt: Long): Boolean {
        Logger.get().error(UnfinishedWorkConfig.unfinishedWorkTag, "Cannot check for unfinished work", cause)
        // Wait longer with each attempt, up to the configured maximum.
        val nextDelay = Math.min(attempt * 30000, UnfinishedWorkConfig.timeoutMillis)
        // For example, attempt 2 waits 60000 ms unless timeoutMillis is smaller, and attempt 0
        // does not wait.
        delay(nextDelay)
        return true
    }
}
