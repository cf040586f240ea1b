/*
 * Schedules a delayed disconnect only while foregrounded and while the registry flag is false.
 */
package app.feed2

import logging.LogLevel
import logging.Logger

class ScheduleDisconnect(private val controller: ImageFeedController) {

    suspend operator fun invoke() {
        if (!controller.foregrounded) return
        if (controller.imageWebSocketRegistry.flow.value) return

        // Releasing first means only the latest scheduled disconnect can run.
        controller.disconnectQueue.releaseAndClose()

        val sinks = Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }
        for (sink in sinks) {
            sink.debug("GrokImageFeedNetworkController", "Scheduling disconnect in 5 seconds if not needed by ui", null)
        }

        // disconnectNow checks the flag again under the lock before disconnecting.
        controller.disconnectQueue.updateSuspending { DelayedDisconnect(controller)() }
    }
}
