package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import sg.f_2

/**
 * nextLink has no default, so every instance must be built with a link; it is the only field.
 */
@f_2
data class AppAttestationSubtask(
    val nextLink: NavigationLink
)
