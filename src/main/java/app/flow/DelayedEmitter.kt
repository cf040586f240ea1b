package app.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Because emit suspends through the delay, the upstream producer is held back and values are
 * spaced by at least delayMillis.
 */
internal class DelayedEmitter(
    private val upstream: FlowCollector<Any?>,
    private val delayMillis: Long,
) : FlowCollector<Any?> {

    // Forwards each value, then waits before the next one is taken.
    override suspend fun emit(value: Any?) {
        upstream.emit(value)
        // The pause comes after forwarding, so the first value is never delayed; a zero or
        // negative delay returns without waiting.
        delay(delayMillis)
    }
}
