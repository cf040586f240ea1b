package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field is optional, so a header may carry any subset, including nothing at all.
 */
@Serializable
data class Header(
    @JvmField val primaryText: RichText? = null,
    @JvmField val secondaryText: RichText? = null,
    @JvmField val headerImage: ImageConfig? = null,
    @JvmField val user: User? = null,
    @JvmField val userCaption: String? = null,
)
