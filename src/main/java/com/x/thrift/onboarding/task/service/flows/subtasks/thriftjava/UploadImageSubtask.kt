/*
 * Identifies an image-upload subtask by an optional id, handled by UploadImageSubtaskSerializer.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.UploadImageSubtaskSerializer
import kotlinx.serialization.Serializable

@Serializable(with = UploadImageSubtaskSerializer::class)
data class UploadImageSubtask(
    val subtaskId: String? = null,
) {
    /**
     * Bit 0x1 of seen decides the id: when it is set the decoded value stays, otherwise the id is
     * null.
     */
    internal constructor(seen: Int, subtaskId: String?) : this(
        if (seen and 0x1 != 0) subtaskId else null,
    )
}
