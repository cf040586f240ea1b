/*
 * Forwards the owner's updates into the request sink by collecting them with a StateCollector
 * built around that sink.
 */
package app.isolate

import app.imagebitmap.StateCollector
import app.sink.ValueSink

class RunnerCollector internal constructor(
    val owner: ConnectionStatus,
    val request: ValueSink,
) {

    suspend fun collectRequest() {
        owner.updates.collect(
            StateCollector(
                10,
                request,
            ),
        )
    }
}
