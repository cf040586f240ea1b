package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * nextLink is the one required field; both texts and ctaLink default to null when omitted.
 */
@Serializable
data class OpenHomeTimelineSubtask(
    val nextLink: NavigationLink,
    val primaryText: RichText? = null,
    val secondaryText: RichText? = null,
    val ctaLink: NavigationLink? = null,
)
