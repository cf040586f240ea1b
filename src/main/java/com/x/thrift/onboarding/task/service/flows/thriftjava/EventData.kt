package com.x.thrift.onboarding.task.service.flows.thriftjava

import sg.f_2

/**
 * eventId defaults to 0, so an unset id cannot be told apart from an explicit zero.
 */
@f_2
data class EventData(
    val eventId: Long = 0
)
