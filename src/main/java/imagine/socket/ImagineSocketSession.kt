/*
 * Holds one image-generation session's state: a StateFlow of connection state fed by
 * ImagineSocketListener and a SharedFlow of decoded responses. Callers wait for
 * ConnectionAvailable under a timeout, then send events as JSON through the connection's current
 * socket. connect() and disconnect() pass the session to StartConnection and StopConnection.
 */
package imagine.socket

import app.analytics.Analytics
import image.api.model.ConnectionAvailable
import image.api.model.ConnectionLost
import image.api.model.ConnectionState
import app.grok.realtime.RealtimeResponse
import app.grok.realtime.RealtimeEvent
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class ImagineSocketSession(
    internal val connection: ImagineSocketConnection,
    internal val scope: CoroutineScope,
    internal val context: CoroutineContext,
    internal val timeSource: TimeSource,
    internal val analytics: Analytics
) {
    @Volatile internal var session: Job? = null
    /**
     * With no replay, a collector sees only responses emitted after it subscribes, and up to 64
     * are buffered before the oldest is dropped.
     */
    internal val messages = MutableSharedFlow<RealtimeResponse>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val messageFlow = messages.asSharedFlow()

    /**
     * The state starts as ConnectionLost, so waiting before any onOpen lasts until the socket
     * opens or the timeout ends.
     */
    internal val connectionState = MutableStateFlow<ConnectionState>(ConnectionLost)
    val connectionStateFlow = connectionState.asStateFlow()
    val isConnected: Flow<Boolean> = connectionState.map { it == ConnectionAvailable }

    internal val mutex = Mutex()
    internal val socketListener get() = this

    suspend fun connect() = StartConnection(this)

    suspend fun disconnect() = StopConnection(this)

    suspend fun awaitWithDefaultTimeout(): Result<Unit> { return awaitWithTimeout(10.seconds) }
    /**
     * Waits for the connection that connect() opens. Returns a failure rather than throwing when
     * the timeout elapses.
     */
    suspend fun awaitWithTimeout(timeout: Duration): Result<Unit> {
        // Waits until the connection is reported as available
        return withTimeoutOrNull(timeout) {
            // first returns once the state equals ConnectionAvailable, at once if it already does.
            // On timeout, withTimeoutOrNull yields null and the elvis turns that into a failure.
            ConnectionStateCollector(this, this@ImagineSocketSession).collect()
            Result.success(Unit)
        } ?: Result.failure(RuntimeException("Time out after $timeout"))
    }
    suspend fun sendAndAwait(message: RealtimeEvent): Result<Unit> {
        return withContext(context) {
            // map runs the send only after a successful wait, so a timeout failure is returned
            // unchanged and nothing is encoded.
            awaitWithDefaultTimeout().map {
                val payload = connection.jsonFormat.encodeToString(RealtimeEvent.serializer(), message)
                // If no socket is set or the socket does not accept the message, a failure is returned.
                if (connection.socketFactory.socket?.send(payload) != true) {
                    // This return exits withContext directly and skips map, so the caller gets
                    // this failure instead of success.
                    return@withContext Result.failure(RuntimeException("Message was not sent"))
                }
                Unit
            }
        }
    }
}
