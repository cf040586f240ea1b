package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import sg.Serializable2

/**
 * nextLink is the one required field; both texts and ctaLink default to null when omitted.
 */
@Serializable2
data class OpenHomeTimelineSubtask(
    val nextLink: NavigationLink,
    val primaryText: RichText? = null,
    val secondaryText: RichText? = null,
    val ctaLink: NavigationLink? = null,
)
