/*
 * Holds one required flag, shouldGenerate, which FetchTemporaryPasswordSubtaskSerializer decodes.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.serialization.requireElement
import onboarding.subtask.serializers.FetchTemporaryPasswordSubtaskSerializer
import kotlinx.serialization.Serializable

@Serializable(with = FetchTemporaryPasswordSubtaskSerializer::class)
data class FetchTemporaryPasswordSubtask(
    val shouldGenerate: Boolean,
) {
    /**
     * Bit 0x1 of seen marks shouldGenerate as read, and requireElement yields the non-null
     * Boolean.
     */
    internal constructor(seen: Int, shouldGenerate: Boolean?) : this(
        requireElement(seen, 0x1, shouldGenerate, FetchTemporaryPasswordSubtaskSerializer.descriptor),
    )
}
