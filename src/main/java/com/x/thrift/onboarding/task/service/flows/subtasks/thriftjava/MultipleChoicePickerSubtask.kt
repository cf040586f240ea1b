package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Carries only an optional subtaskId, which defaults to null when missing.
 */
@Serializable
public data class MultipleChoicePickerSubtask(
    public val subtaskId: String? = null
) {
    public companion object
}
