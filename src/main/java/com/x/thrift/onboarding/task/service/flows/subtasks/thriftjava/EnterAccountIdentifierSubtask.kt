package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * With no arguments, this builds an instance whose subtaskId is null.
 */
@Serializable
data class EnterAccountIdentifierSubtask(
    val subtaskId: String? = null,
) {
    companion object
}
