package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Carries only an optional subtaskId, which defaults to null when missing.
 */
@Serializable
public data class MultipleChoicePickerSubtask(
    public val subtaskId: String? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, subtaskId: String?) : this(
        if (seen and 0x1 != 0) subtaskId else null,
    )

    public companion object
}
