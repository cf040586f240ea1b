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
    companion object
}
