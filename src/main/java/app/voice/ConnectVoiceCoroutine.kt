package app.voice

import app.analytics.AnalyticsEvent
import app.logging.LogLevel
import app.logging.Logger2
import app.permission.Permission
import kotlinx.coroutines.flow.update

class ConnectVoiceCoroutine(private val controller: DefaultGrokVoiceController) {
    suspend fun run() {
        // Resets connection flags and the start timestamp before the permission check, so state is
        // fresh even when connecting aborts.
        controller._state.update { it.copy(isConnected = false, isSessionEnded = false, connectionInfo = ConnectionInfo(System.currentTimeMillis())) }

        // Without RECORD_AUDIO the status becomes MissingPermission and no analytics event or
        // token fetch occurs.
        if (!controller.permissionChecker.hasPermission(Permission.RECORD_AUDIO)) {
            Logger2.writers.values
                .filter { it.minLevel <= LogLevel.Debug }
                .forEach {
                    it.log("DefaultGrokVoiceController", "connect: Missing RECORD_AUDIO permission", null)
                }
            controller._state.update { it.copy(status = ConnectionStatus.MissingPermission) }
            return
        }
        // Logged only after the permission check passes, so the start count excludes aborted
        // attempts.
        controller.logEventWithParams(AnalyticsEvent.VOICE_MODE_STARTED)

        controller.getTokenAndConnect(controller)
    }
}
