/*
 * Runs a two-argument suspend step chosen by caseId. Case 6 turns the current and previous triples
 * of connection state, network status and hide flag into connection-banner statuses, emitted to a
 * flow collector, with a timed Reconnected banner. Every other case sets a boolean state to true
 * and passes a platform result's value to a handler.
 */
package app.imagine.feed

import androidx.compose.runtime.MutableState
import app.flow.PairHolder
import app.handler.ResultHandler
import app.network.NetworkStatus
import app.platform.PlatformResult
import image.api.model.ConnectionAvailable
import image.api.model.ConnectionConnecting
import image.api.model.ConnectionLost
import image.api.model.ConnectionState
import image.api.model.ConnectionStatus
import image.api.model.SocketConnectionStateError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds

/**
 * The app's own two-argument suspend lambdas of [PagingFlowLambda] (its kind numbers): kind 6 the connection banner's
 * status, the last a platform result handed to its handler; that file's other kinds are library copies and second forms.
 */
class ImagineFeedLambda(
    private val caseId: Int,
    private val receiver: Any?,
    private val argument: Any? = null
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(first: Any?, second: Any?): Any? {
        when (caseId) {
            6 -> {
                val collector = first as FlowCollector<Any?>
                val pair = second as PairHolder
                // Both triples hold the connection state, the network status and the hide flag, in
                // that order; previous is null on the first value.
                val current = pair.current as Triple<*, *, *>
                val previous = pair.previous as Triple<*, *, *>?
                val connectionState = current.first as ConnectionState
                val status = current.second as NetworkStatus
                // The third flag hides the banner whatever the connection state is.
                if (current.third as Boolean) {
                    collector.emit(ConnectionStatus.Hidden)
                    return Unit
                }
                // With no previous triple, an available connection stays Hidden, so the first
                // connection never shows Reconnected.
                val previousState = previous?.first as ConnectionState?
                val userState = when (connectionState) {
                    is ConnectionAvailable ->
                        if (previousState != null && previousState != ConnectionAvailable) {
                            // For example, previous Lost and current Available give Reconnected,
                            // while previous Available and current Available give Hidden.
                            ConnectionStatus.Reconnected
                        } else ConnectionStatus.Hidden
                    is ConnectionConnecting ->
                        if (status == NetworkStatus.Connected) {
                            // Connecting while the device network is Connected shows Connecting;
                            // any other network status during Connecting shows Disconnected.
                            ConnectionStatus.Connecting
                        } else ConnectionStatus.Disconnected
                    is ConnectionLost, is SocketConnectionStateError -> ConnectionStatus.Disconnected
                }
                when (userState) {
                    ConnectionStatus.Reconnected -> {
                        // Show the reconnected banner briefly, then hide it
                        collector.emit(ConnectionStatus.Reconnected)
                        // The collector is suspended for these five seconds, so no new status is
                        // emitted until Hidden has been sent.
                        delay(5.seconds)
                        collector.emit(ConnectionStatus.Hidden)
                    }
                    else -> collector.emit(userState)
                }
                return Unit
            }
            else -> {
                // The state flag is set before the handler runs, so it is already true while the
                // handler handles the value.
                val result = second as PlatformResult
                (argument as MutableState<Boolean>).value = true
                (receiver as ResultHandler).handle(result.value)
                return Unit
            }
        }
    }
}
