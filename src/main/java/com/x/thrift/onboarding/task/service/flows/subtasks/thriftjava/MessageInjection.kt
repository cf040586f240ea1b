package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Holds only an optional subtaskId; an empty object decodes with it null.
 */
@Serializable
public data class MessageInjection(
    public val subtaskId: String? = null
) {
    public companion object
}
