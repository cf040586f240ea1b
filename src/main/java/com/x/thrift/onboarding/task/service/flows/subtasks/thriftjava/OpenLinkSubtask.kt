package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import sg.Serializable2

/**
 * link must be supplied, while onboardingCallbackPath is optional and null by default.
 */
@Serializable2
data class OpenLinkSubtask(
    val link: NavigationLink,
    val onboardingCallbackPath: String? = null,
)
