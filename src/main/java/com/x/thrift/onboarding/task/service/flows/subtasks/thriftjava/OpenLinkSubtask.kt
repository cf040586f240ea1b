package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * link must be supplied, while onboardingCallbackPath is optional and null by default.
 */
@Serializable
data class OpenLinkSubtask(
    val link: NavigationLink,
    val onboardingCallbackPath: String? = null,
)
