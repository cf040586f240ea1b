package app.feed2

import app.conversation.media.ConversationListState
import app.network.NetworkConfig
import flows.collectIn
import flows.launchIn
import imagine.socket.ImagineSocketSession
import imagine.socket.ScopeBoundService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.LogLevel
import logging.Logger
import scheduling.SuspendingOneTimeTaskScheduler

class ImageFeedController(
    val config: NetworkConfig,
    val scope: CoroutineScope,
    val connection: ImagineSocketSession,
    val flags: ScopeBoundService,
) {

    var foregrounded = false
    private val connectedState = MutableStateFlow(false)
    private val mutex = Mutex()

    // Holds the pending delayed disconnect, if any.
    val disconnectQueue = SuspendingOneTimeTaskScheduler(14)

    init {
        // Starts reacting to the flag flow as soon as the controller exists, in the controller's
        // scope.
        flags.flow.launchIn(scope, ChatController(this, null))

        flags.flow.transformLatest(FlagFlowTransform(null, flowOf<Unit>(), FeedControllerAction(this, 1), 1))
            .collectIn(scope, ConversationListState(16, this))
    }

    suspend fun disconnectNow() {
        // The mutex keeps a disconnect from interleaving with connect.
        mutex.withLock {
            // Clears the pending task before acting, so it runs at most once.
            disconnectQueue.closeSuspending()
            when {
                // Flag is re-read here, after the delay; if it has turned on meanwhile the
                // connection is kept.
                flags.flow.value -> {}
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

    companion object
}
