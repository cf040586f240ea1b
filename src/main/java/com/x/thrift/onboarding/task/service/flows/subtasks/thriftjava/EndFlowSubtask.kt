package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both fields default to an empty string, never null.
 */
@Serializable
data class EndFlowSubtask(
    val status: String = "",
    val endFlowType: String = "",
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, status: String?, endFlowType: String?) : this(
        if (seen and 0x1 != 0) status as String else "",
        if (seen and 0x2 != 0) endFlowType as String else "",
    )

    companion object
}
