package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field is optional, so an instance with no arguments is valid.
 */
@Serializable
data class InstructionInjection(
    val subtaskId: String? = null
)
