package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an instance can be built with no arguments.
 */
@Serializable
data class SecurityKeySubtask(
    val subtaskId: String? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, subtaskId: String?) : this(
        if (seen and 0x1 != 0) subtaskId else null,
    )
}
