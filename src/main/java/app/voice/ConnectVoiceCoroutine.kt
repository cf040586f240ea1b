/*
 * Starts one voice connection attempt on the shared controller. It resets the timing stats first,
 * then checks the audio recording permission. Without it, the attempt ends with a
 * MissingPermission connection state. With it, the start event is logged and the controller's
 * token fetch and connect take over.
 */
package app.voice

import app.analytics.AnalyticsEvent
import logging.LogLevel
import logging.Logger
import app.permission.Permission
import kotlinx.coroutines.flow.update

internal class ConnectVoiceCoroutine(private val controller: DefaultGrokVoiceController) {
    suspend fun run() {
        // Resets the timings to a new start timestamp before the permission check, so state is
        // fresh even when connecting aborts.
        controller.state.update { it.copy(timingStats = TimingStats(startTime = System.currentTimeMillis())) }

        if (!controller.permissionChecker.hasPermission(Permission.RECORD_AUDIO)) {
            // The debug line goes only to sinks whose minimum level admits Debug; the other sinks
            // are skipped.
            Logger.sinks.values
                .filter { it.minLevel <= LogLevel.Debug }
                .forEach {
                    it.debug("DefaultGrokVoiceController", "connect: Missing RECORD_AUDIO permission", null)
                }
            controller.state.update { it.copy(connectionState = ConnectionStatus.MissingPermission) }
            // Returning here means VOICE_MODE_STARTED is logged only for attempts that hold the
            // permission.
            return
        }
        controller.logEventWithParams(AnalyticsEvent.VOICE_MODE_STARTED)

        controller.getTokenAndConnect()
    }
}
