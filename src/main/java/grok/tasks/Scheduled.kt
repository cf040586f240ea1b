package grok.tasks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Scheduled status; the timestamp goes through its own serializer, and a paused task keeps its
 * time.
 */
@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskStatus.Scheduled")
data class Scheduled(
    @Serializable(with = Dd.b_2::class)
    val timestamp: Pf.h_2,
    val isPaused: Boolean
) : GrokTaskStatus
