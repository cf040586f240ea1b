package app.voice

import kotlinx.serialization.Serializable

/**
 * Times (ms) of the voice session's connection steps; 0 when the step has not happened.
 */
@Serializable(with = TimingStatsSerializer::class)
data class TimingStats(
    val startTime: Long = 0L,
    val gotToken: Long = 0L,
    val roomConnect: Long = 0L,
    val trackPublished: Long = 0L,
    val rpcRegistered: Long = 0L,
    val rpcAgentReady: Long = 0L,
    val connected: Long = 0L,
)
