package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * eventId defaults to 0, so an unset id cannot be told apart from an explicit zero.
 */
@Serializable
data class EventData(
    val eventId: Long = 0
)
