/*
 * Receives OkHttp WebSocket callbacks for one ImagineSocketConnection and drives the session that
 * connection has registered. Every callback first logs to the Logger sinks whose minimum level
 * admits the message, most of them twice under two tags. Text frames are decoded as
 * RealtimeResponse and passed to the session's message flow on the session scope, while binary
 * frames are only logged. onOpen sets the connection state to ConnectionAvailable. onClosed and
 * onFailure set ConnectionLost only while the callback's socket is still the one the connection
 * holds.
 */
package imagine.socket

import image.api.model.ConnectionAvailable
import image.api.model.ConnectionLost
import app.grok.realtime.RealtimeResponse
import logging.LogLevel
import logging.LoggedException
import logging.Logger
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Handles WebSocket events for image generation sessions.
 *
 * Events are forwarded to the session registered on the [ImagineSocketConnection]
 * that owns this listener.
 */

class ImagineSocketListener(
    private val owner: ImagineSocketConnection
) : WebSocketListener() {

    /**
     * Binary frames never reach the session: their size is logged under both tags and the payload
     * is dropped.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        val logSinks = Logger.sinks.values
        val debugLogSinks = logSinks.filter { it.minLevel <= LogLevel.Debug }
        for (inputSerializer in debugLogSinks) {
            inputSerializer.debug("GrokSocketImpl", "Received binary message: ${bytes.size} bytes", null)
        }
        
        val socketLogSinks = Logger.sinks.values
        val socketDebugLogSinks = socketLogSinks.filter { it.minLevel <= LogLevel.Debug }
        for (inputSerializer2 in socketDebugLogSinks) {
            inputSerializer2.debug("ImagineGrokSocketImp", "Received binary message of size: ${bytes.size}", null)
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val logSinks = Logger.sinks.values
        val debugLogSinks = logSinks.filter { it.minLevel <= LogLevel.Debug }
        // Preview and suffix each cover up to 100 characters. A 30-character message is logged
        // whole twice, and a 500-character message shows only its first and last 100.
        val preview = text.take(100)
        val suffix = text.takeLast(100)
        for (inputSerializer in debugLogSinks) {
            inputSerializer.debug(
                "GrokSocketImpl",
                "Received text message: $preview ... $suffix; size: ${text.length}",
                null
            )
        }

        val connection = owner
        val json = connection.jsonFormat
        // A frame that is not valid JSON or does not match RealtimeResponse raises one of the two
        // caught exceptions. Either way the raw text is logged at warn level and the result is
        // null, so the frame is dropped without reaching the session.
        val socketMessage = try {
            json.decodeFromString(RealtimeResponse.serializer(), text)
        } catch (e: SerializationException) {
            val warnSinks = Logger.sinks.values
            val warnFilteredSinks = warnSinks.filter { it.minLevel <= LogLevel.Warn }
            for (warnsink in warnFilteredSinks) {
                warnsink.warn("ImagineGrokSocketImp", "Failed to parse: $text", e)
            }
            null
        } catch (e: IllegalArgumentException) {
            val warnSinks2 = Logger.sinks.values
            val warnFilteredSinks2 = warnSinks2.filter { it.minLevel <= LogLevel.Warn }
            for (warnsink2 in warnFilteredSinks2) {
                warnsink2.warn("ImagineGrokSocketImp", "Failed to parse: $text", e)
            }
            null
        }

        if (socketMessage != null) {
            val listener = connection.listener
            if (listener != null) {
                val session = listener
                // onMessage cannot suspend, so the emit is launched on the session's scope. The
                // messages flow has 64 buffer slots with DROP_OLDEST, so a slow collector loses
                // the oldest responses instead of blocking. With no collector, the response is
                // discarded.
                session.scope.launch {
                    SessionResultEmitter(session, socketMessage).emit()
                }
            }
        }
    }

    /**
     * Only onClosed and onFailure mark the session lost; onClosing just logs, so the state stays
     * available until the close finishes. A socket the app has closed or replaced (reconnect) no longer
     * marks the session: its late close would overwrite the new socket's state.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        val logSinks = Logger.sinks.values
        val debugLogSinks = logSinks.filter { it.minLevel <= LogLevel.Debug }
        val closeMsg = "WebSocket closed with code: $code, reason: $reason"
        for (inputSerializer in debugLogSinks) {
            inputSerializer.debug("GrokSocketImpl", closeMsg, null)
        }
        
        val socketLogSinks = Logger.sinks.values
        val socketDebugLogSinks = socketLogSinks.filter { it.minLevel <= LogLevel.Debug }
        for (inputSerializer2 in socketDebugLogSinks) {
            inputSerializer2.debug("ImagineGrokSocketImp", closeMsg, null)
        }

        // After close() the factory's socket is null, so webSocket === null is false. After a
        // reconnect it holds the new socket, so only that socket's close can set ConnectionLost.
        val listener = owner.listener
        if (listener != null && webSocket === owner.socketFactory.socket) {
            val debugSinks = Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }
            debugSinks.forEach { it.debug("SharedImagineSocketMgr", "Connection closed", null) }
            listener.connectionState.value = ConnectionLost
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        val logSinks = Logger.sinks.values
        val debugLogSinks = logSinks.filter { it.minLevel <= LogLevel.Debug }
        val closingMsg = "WebSocket closing with code: $code, reason: $reason"
        for (inputSerializer in debugLogSinks) {
            inputSerializer.debug("GrokSocketImpl", closingMsg, null)
        }
        
        val socketLogSinks = Logger.sinks.values
        val socketDebugLogSinks = socketLogSinks.filter { it.minLevel <= LogLevel.Debug }
        for (inputSerializer2 in socketDebugLogSinks) {
            inputSerializer2.debug("ImagineGrokSocketImp", closingMsg, null)
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        val logSinks = Logger.sinks.values
        val debugLogSinks = logSinks.filter { it.minLevel <= LogLevel.Debug }
        // If the handshake never produced a response, response is null and the status is logged as
        // the text null; failureMsg below does the same.
        val statusCodeStr = response?.code.toString()
        for (inputSerializer in debugLogSinks) {
            inputSerializer.debug(
                "GrokSocketImpl",
                "WebSocket conn failed with error: ${t.message}, status code: $statusCodeStr",
                null
            )
        }
        
        val failureMsg = "WebSocket failed with status: ${response?.code}"
        // Error sinks get a LoggedException whose message is the Logger-formatted tag and status,
        // with the original throwable as its cause.
        val exception = LoggedException(
            Logger.format("ImagineGrokSocketImp", failureMsg),
            t
        )

        val socketLogSinks = Logger.sinks.values
        val errorLogSinks = socketLogSinks.filter { it.minLevel <= LogLevel.Error }
        for (inputSerializer2 in errorLogSinks) {
            inputSerializer2.error("ImagineGrokSocketImp", exception, failureMsg)
        }

        val listener = owner.listener
        // The current socket is checked here, but the state is written later in a coroutine on the
        // session scope, so it changes after this callback returns.
        if (listener != null && webSocket === owner.socketFactory.socket) {
            val debugSinks = Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }
            debugSinks.forEach { it.debug("SharedImagineSocketMgr", "Connection failed", t) }
            val session = listener
            val failure = t as Exception
            session.scope.launch {
                session.connectionState.value = ConnectionLost
            }
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        val logSinks = Logger.sinks.values
        val debugLogSinks = logSinks.filter { it.minLevel <= LogLevel.Debug }
        for (inputSerializer in debugLogSinks) {
            inputSerializer.debug("GrokSocketImpl", "WebSocket connection opened", null)
        }
        
        val socketLogSinks = Logger.sinks.values
        val socketDebugLogSinks = socketLogSinks.filter { it.minLevel <= LogLevel.Debug }
        for (inputSerializer2 in socketDebugLogSinks) {
            inputSerializer2.debug("ImagineGrokSocketImp", "WebSocket opened", null)
        }

        // Unlike onClosed and onFailure, this does not compare webSocket with the current socket.
        // Any open with a registered session sets ConnectionAvailable, which releases callers
        // waiting in awaitWithTimeout.
        val listener = owner.listener
        if (listener != null) {
            val debugSinks = Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }
            debugSinks.forEach { it.debug("SharedImagineSocketMgr", "Connection opened successfully", null) }
            listener.connectionState.value = ConnectionAvailable
        }
    }
}
