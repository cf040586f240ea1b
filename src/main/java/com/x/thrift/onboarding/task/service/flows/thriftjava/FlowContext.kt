package com.x.thrift.onboarding.task.service.flows.thriftjava

import sg.f_2

/**
 * startLocation has no default and must always be given; gatedAction is optional.
 */
@f_2
data class FlowContext(
    val startLocation: FlowLocation,
    val gatedAction: GatedAction? = null
)
