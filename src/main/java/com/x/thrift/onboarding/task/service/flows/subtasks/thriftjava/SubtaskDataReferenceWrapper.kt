/*
 * Holds an optional SubtaskDataReference and an optional plain string, each null by default.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.SubtaskDataReferenceWrapperSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SubtaskDataReferenceWrapperSerializer::class)
data class SubtaskDataReferenceWrapper(
    val subtaskDataReference: SubtaskDataReference? = null,
    val string: String? = null,
) {
    /**
     * Bit 0x1 keeps subtaskDataReference and bit 0x2 keeps string, so seen = 0 yields both null
     * whatever was passed.
     */
    internal constructor(seen: Int, subtaskDataReference: SubtaskDataReference?, string: String?) : this(
        if (seen and 0x1 != 0) subtaskDataReference else null,
        if (seen and 0x2 != 0) string else null,
    )
}
