package app.voice.details

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.voice.TimingStats

/** The session's latency details (the remote config's latency UI): its token request and the times of its steps. */
@Composable
fun VoiceDetails(requestId: String, stats: TimingStats) {
    val start = stats.startTime
    Column {
        Text(requestId, style = MaterialTheme.typography.labelSmall)
        for ((step, time) in listOf("token" to stats.gotToken, "room" to stats.roomConnect, "track" to stats.trackPublished,
            "rpc" to stats.rpcRegistered, "agent" to stats.rpcAgentReady, "connected" to stats.connected)) {
            if (time != 0L) Text("$step: ${time - start} ms", style = MaterialTheme.typography.labelSmall)
        }
    }
}
