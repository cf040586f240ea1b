package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * nextLink has no default, so every instance must be built with a link; it is the only field.
 */
@Serializable
data class AppAttestationSubtask(
    val nextLink: NavigationLink
)
