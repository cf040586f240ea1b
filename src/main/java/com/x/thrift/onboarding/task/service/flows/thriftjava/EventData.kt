package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * eventId defaults to 0, so an unset id cannot be told apart from an explicit zero.
 */
@Serializable
data class EventData(
    val eventId: Long = 0
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, eventId: Long?) : this(
        if (seen and 0x1 != 0) eventId as Long else 0,
    )
}
