package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an instance can be built with no arguments.
 */
@Serializable
data class PrivacyOptionsSubtask(
    val subtaskId: String? = null
)
