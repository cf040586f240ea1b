package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * message and nextLink have no defaults, so every instance must supply both.
 */
@Serializable
data class InAppNotificationSubtask(
    val message: RichText,
    val nextLink: NavigationLink,
    val waitTimeMs: Int = 0
)
