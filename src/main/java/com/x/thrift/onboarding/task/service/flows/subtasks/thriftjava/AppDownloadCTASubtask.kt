package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * subtaskId defaults to null, so an instance can be built with no arguments.
 */
@Serializable
data class AppDownloadCTASubtask(
    val subtaskId: String? = null
)
