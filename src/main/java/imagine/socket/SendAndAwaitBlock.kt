package imagine.socket

import app.grok.realtime.RealtimeEvent
import kotlinx.serialization.json.Json

suspend fun SendAndAwaitBlock(manager: ImagineSocketSession, message: RealtimeEvent): Result<Unit> {
    // Waits up to the default timeout for the connection before encoding the message.
    awaitWithDefaultTimeout(manager)
    val json = Json.encodeToString(RealtimeEvent.serializer(), message)
    Logger2.debug("GrokSocketImpl", "Sending message: $json")
    val sent =
        manager.connection.socket.webSocket?.send(json) ?: false

    return if (sent) {
        Logger2.debug("GrokSocketImpl", "Message sent successfully")
        Result.success(Unit)
    } else {
        Logger2.warn("GrokSocketImpl", "Failed to send message")
        Result.failure(RuntimeException("Failed to send message"))
    }
}
