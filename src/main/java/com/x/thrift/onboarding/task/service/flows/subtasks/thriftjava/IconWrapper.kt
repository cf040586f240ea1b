package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * icon has no default, so input without it fails to decode.
 */
@Serializable
data class IconWrapper(
    @JvmField val icon: OcfIcon,
)
