package app.voice

import app.voice2.DataPublisher.sendClientEvent
import logging.LogLevel
import logging.Logger
import kotlinx.serialization.json.Json

/**
 * Restarts the ping timeout job and, while connected, sends a pong response with the
 * current time over the session.
 */
internal class PongResponseJob(private val controller: DefaultGrokVoiceController) {
    /**
     * The ping timeout job is cancelled before the state check, so the cancel happens even when
     * the pong is skipped.
     */
    suspend fun run() {
        // Cancel and restart ping timeout job
        controller.pingManager.cancelPingJob()

        val currentState = controller.getConnectionState()
        if (currentState != ConnectionStatus.Connected) {
            // Writes directly to every sink whose minimum level is Debug or lower. The state in
            // the message is read again, so it can differ from the value checked.
            val sinks = Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }
            val message = "Skipping pong response - not connected. State: ${controller.getConnectionState()}"
            for (sink in sinks) {
                sink.debug("DefaultGrokVoiceController", message, null)
            }
            return
        }

        // The pong payload carries the sender's wall-clock time in milliseconds.
        val timestamp = System.currentTimeMillis()
        val pongPayload = Json.encodeToString(
            PongPayload.serializer(),
            PongPayload(pingTimestamp = timestamp)
        )
        // Suspends until a session channel is available, even if the connection drops meanwhile.
        val channel = controller.awaitRoom()
        channel.sendClientEvent(pongPayload)
    }
}
