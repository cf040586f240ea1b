/*
 * Sends one realtime event as JSON over the current socket and turns the boolean send outcome into
 * a Result.
 */
package imagine.socket

import app.grok.realtime.RealtimeEvent
import kotlinx.serialization.json.Json
import logging.Logger

suspend fun SendAndAwaitBlock(manager: ImagineSocketSession, message: RealtimeEvent): Result<Unit> {
    // This result is ignored, so only the send outcome decides what is returned.
    manager.awaitWithDefaultTimeout()
    val json = Json.encodeToString(RealtimeEvent.serializer(), message)
    Logger.d("GrokSocketImpl", "Sending message: $json")
    // A missing socket counts as a failed send.
    val sent =
        manager.connection.socketFactory.socket?.send(json) ?: false

    return if (sent) {
        Logger.d("GrokSocketImpl", "Message sent successfully")
        Result.success(Unit)
    } else {
        Logger.w("GrokSocketImpl", "Failed to send message")
        Result.failure(RuntimeException("Failed to send message"))
    }
}
