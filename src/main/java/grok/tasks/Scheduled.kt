/*
 * Scheduled task status that holds a timestamp, written as an ISO-8601 string, and whether the
 * schedule is paused.
 */
package grok.tasks

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskStatus.Scheduled")
data class Scheduled(
    @Serializable(with = InstantIso8601Serializer::class)
    val timestamp: Instant,
    val isPaused: Boolean
) : GrokTaskStatus
