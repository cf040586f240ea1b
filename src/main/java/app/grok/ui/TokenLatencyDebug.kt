/*
 * Builds a plain-text report of a voice connection's stage timings from TimingStats and shows it
 * in a debug card. Each line gives the gap between two stage timestamps, and the last line gives
 * the total measured from startTime.
 */
package app.grok.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.debug.panel.DebugCard
import app.voice.LatencyDebugContent
import app.voice.TimingStats
import kotlin.math.abs

/* Voice mode's connection latency, shown when the voice config's latencyUIEnabled is on (moved out of ChatUiHelpers.kt). */

@Composable
fun TokenLatencyDebug(state: TimingStats, tokenRequestId: String) {
    var text = "Token request ID: \n$tokenRequestId\n"
    val tokenAt = state.gotToken
    val startedAt = state.startTime
    // Holds the latest stage that was set, and stays 0 if none is.
    var timestampMs = 0L
    // Each stage is timed from the stage before it; a stage whose timestamp is 0 is left
    // out but its gap is still measured against the raw value.
    if (tokenAt > 0L) {
        // Because of abs, the order of the two timestamps does not matter. Example: a start of
        // 1000 and a token at 1250 give "Get token: 250ms".
        text += "Get token: ${abs(startedAt - tokenAt)}ms\n"
        timestampMs = tokenAt
    }
    val roomAt = state.roomConnect
    if (roomAt > 0L) {
        text += "Livekit room connected: ${abs(tokenAt - roomAt)}ms\n"
        timestampMs = roomAt
    }
    val rpcAt = state.rpcAgentReady
    if (rpcAt > 0L) {
        text += "RPC Ready: ${abs(roomAt - rpcAt)}ms\n"
        timestampMs = rpcAt
    }
    val connectedAt = state.connected
    // The total ends at connectedAt when it is set, and otherwise at the latest stage
    // seen; with none it measures from startedAt to 0.
    val latencyStartTimestamp = if (connectedAt > 0L) connectedAt else timestampMs
    text += "Connected in total: ${abs(startedAt - latencyStartTimestamp)}ms\n"
    val context = LocalContext.current
    // The card wraps the shared latency view, which receives the context, the request id and the
    // assembled text.
    DebugCard { LatencyDebugContent(context, tokenRequestId, text) }
}
