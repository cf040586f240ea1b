/*
 * Collects the flow through a DelayedEmitter, so each value reaches the collector before a
 * delayMillis pause.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitDelayed(
    flow: Flow<Any?>,
    collector: FlowCollector<Any?>,
    delayMillis: Long,
) {
    flow.collect(
        DelayedEmitter(
            upstream = collector,
            delayMillis = delayMillis,
        ),
    )
}
