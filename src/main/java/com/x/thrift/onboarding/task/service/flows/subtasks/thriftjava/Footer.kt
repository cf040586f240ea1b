package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * style is required, while detailText and footnoteText may be omitted.
 */
@Serializable
data class Footer(
    @JvmField val style: FooterStyle,
    @JvmField val detailText: RichText? = null,
    @JvmField val footnoteText: RichText? = null,
)
