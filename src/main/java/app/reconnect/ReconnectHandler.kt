/*
 * Tracks one scheduled job. schedule cancels any earlier job before launching DelayedInvoker with
 * the teardown delay, so only the latest block can run.
 */
package app.reconnect

import app.voice2.DelayedInvoker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs one delayed teardown at a time: schedule replaces a pending one, cancel drops it (the
 * voice session going to the background and coming back).
 */
class ReconnectHandler(private val scope: CoroutineScope) {
    private var job: Job? = null

    fun schedule(block: () -> Unit) {
        job?.cancel()
        job = scope.launch { DelayedInvoker(TEARDOWN_DELAY_MS, block).invoke() }
    }

    fun cancel() {
        job?.cancel()
        // Calling cancel when nothing is pending does nothing, because the reference is null.
        job = null
    }

    companion object {
        // No file names the delay; this value is the helper's.
        const val TEARDOWN_DELAY_MS = 60_000L
    }
}
