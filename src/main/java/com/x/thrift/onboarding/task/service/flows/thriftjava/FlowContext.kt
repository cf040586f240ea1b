package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * startLocation has no default and must always be given; gatedAction is optional.
 */
@Serializable
data class FlowContext(
    val startLocation: FlowLocation,
    val gatedAction: GatedAction? = null
)
