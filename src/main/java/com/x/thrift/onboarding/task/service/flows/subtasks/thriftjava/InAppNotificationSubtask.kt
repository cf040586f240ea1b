package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import sg.f_2

/**
 * message and nextLink have no defaults, so every instance must supply both.
 */
@f_2
data class InAppNotificationSubtask(
    val message: RichText,
    val nextLink: NavigationLink,
    val waitTimeMs: Int = 0
)
