package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both bounds are nullable and default to null, so an interval may be open on either side or on
 * both.
 */
@Serializable
data class DateInterval(
    val min: OcfDate? = null,
    val max: OcfDate? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, min: OcfDate?, max: OcfDate?) : this(
        if (seen and 0x1 != 0) min else null,
        if (seen and 0x2 != 0) max else null,
    )

    companion object
}
