package app.feed2

import app.flow.collectIn
import app.network.ContentContext
import app.network.NetworkStatus
import image.api.model.FeedVisibility
import imagine.socket.ImagineSocketSession
import imagine.socket.ScopeBoundService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.LogLevel
import logging.Logger
import scheduling.SuspendingOneTimeTaskScheduler

class ImageFeedController(
    val networkState: ContentContext,
    val scope: CoroutineScope,
    val connection: ImagineSocketSession,
    val imageWebSocketRegistry: ScopeBoundService,
) {

    var foregrounded = false
    private val connectedState = MutableStateFlow(false)
    private val mutex = Mutex()

    /** The feed is visible while a screen that shows it is started. */
    val visibility: Flow<FeedVisibility> = imageWebSocketRegistry.flow.map { if (it) FeedVisibility.Visible else FeedVisibility.Hidden }

    // Holds the pending delayed disconnect, if any.
    val disconnectQueue = SuspendingOneTimeTaskScheduler(scope)

    init {
        // Starts reacting to the flag flow as soon as the controller exists, in the controller's
        // scope.
        // Wanted: drop any scheduled disconnect and connect; not wanted: schedule the disconnect.
        imageWebSocketRegistry.flow.collectIn(scope, FlowCollector { wanted ->
            if (wanted) {
                disconnectQueue.releaseAndClose()
                connect()
            } else {
                ScheduleDisconnect(this)()
            }
        })

        // While wanted, the network coming back is a reconnection trigger.
        imageWebSocketRegistry.flow.transformLatest { wanted ->
            if (wanted) {
                emitAll(
                    networkState.networkInfo.map { it.connectionState }.distinctUntilChanged().drop(1)
                        .filter { it == NetworkStatus.Connected },
                )
            }
        }.collectIn(scope, FlowCollector {
            val sinks = Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }
            for (sink in sinks) {
                sink.debug("GrokImageFeedNetworkController", "Reconnection trigger received, reconnecting...", null)
            }
            reconnect()
        })
    }

    suspend fun disconnectNow() {
        // The mutex keeps a disconnect from interleaving with connect.
        mutex.withLock {
            // Clears the pending task before acting, so it runs at most once.
            disconnectQueue.closeSuspending()
            when {
                // Flag is re-read here, after the delay; if it has turned on meanwhile the
                // connection is kept.
                imageWebSocketRegistry.flow.value -> {}
                else -> {
                    val sinks = Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }
                    for (sink in sinks) {
                        sink.debug("GrokImageFeedNetworkController", "Executing scheduled disconnect", null)
                    }
                    connection.disconnect()
                }
            }
        }
    }

    suspend fun connect() = mutex.withLock {
        connection.connect()
    }

    /** Drops the current socket and opens a new one. */
    suspend fun reconnect() = mutex.withLock {
        connection.disconnect()
        connection.connect()
    }

    companion object
}
