/*
 * Opens and closes the WebSocket for an image session, and keeps the live socket on the shared
 * OkHttpSocketFactory. connect() records the session that receives events, builds a request for
 * the imagine.url system property or its default URL, and swaps in a new socket. close() shuts the
 * socket with code 1000 and then clears the reference.
 */
package imagine.socket

import kotlinx.serialization.json.Json
import logging.LogLevel
import logging.Logger
import okhttp3.Request

class ImagineSocketConnection(
    internal val socketFactory: OkHttpSocketFactory,
    val jsonFormat: Json
) {
    internal var listener: ImagineSocketSession? = null

    fun close() {
        val logSinks = Logger.sinks.values
        val debugLogSinks = logSinks.filter { it.minLevel <= LogLevel.Debug }
        debugLogSinks.forEach { it.debug("GrokSocketImpl", "Closing WebSocket with code: 1000, reason: Connection finished", null) }
        
        socketFactory.socket?.close(1000, "Connection finished")
        // With the reference null, the listener's identity check fails for this socket, so its
        // late onClosed leaves the session state alone.
        socketFactory.socket = null
    }

    fun connect(listener: ImagineSocketSession) {
        this.listener = listener
        
        val logSinks = Logger.sinks.values
        val debugLogSinks = logSinks.filter { it.minLevel <= LogLevel.Debug }
        debugLogSinks.forEach { it.debug("GrokSocketImpl", "Opening WebSocket connection to wss://api.example/ws/imagine/listen", null) }
        
        val request = Request.Builder()
            .url(System.getProperty("imagine.url", "wss://api.example/ws/imagine/listen"))
            .build()
            
        val socketListener = ImagineSocketListener(this)
        // Closes any previous socket before replacing the reference.
        socketFactory.socket?.close(1000, "Connection finished")
        socketFactory.socket = socketFactory.client.newWebSocket(request, socketListener)
    }
}
