/*
 * Identifies a wait-spinner subtask by an optional id, handled by WaitSpinnerSubtaskSerializer.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.WaitSpinnerSubtaskSerializer
import kotlinx.serialization.Serializable

@Serializable(with = WaitSpinnerSubtaskSerializer::class)
data class WaitSpinnerSubtask(
    val subtaskId: String? = null,
) {
    /**
     * Bit 0x1 of seen decides whether the passed subtaskId survives or the id becomes null.
     */
    internal constructor(seen: Int, subtaskId: String?) : this(if (seen and 0x1 != 0) subtaskId else null)
}
