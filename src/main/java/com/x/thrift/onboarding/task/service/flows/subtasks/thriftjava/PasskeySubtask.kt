package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both links are required and non-null; challenge is never null and falls back to an empty string.
 */
@Serializable
data class PasskeySubtask(
    val nextLink: NavigationLink,
    val failLink: NavigationLink,
    val challenge: String = "",
)
