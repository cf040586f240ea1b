/*
 * Identifies a user-recommendations subtask by an optional id, handled by
 * URTUserRecommendationsSubtaskSerializer.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.URTUserRecommendationsSubtaskSerializer
import kotlinx.serialization.Serializable

@Serializable(with = URTUserRecommendationsSubtaskSerializer::class)
data class URTUserRecommendationsSubtask(
    val subtaskId: String? = null,
) {
    /**
     * Only bit 0x1 of seen matters: when it is set subtaskId is kept, and when it is clear the id
     * is null.
     */
    internal constructor(seen: Int, subtaskId: String?) : this(
        if (seen and 0x1 != 0) subtaskId else null,
    )
}
