package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * All three fields default to zero, so a missing day, month or year decodes as 0 rather than
 * failing.
 */
@Serializable
data class OcfDate(
    val day: Int = 0,
    val month: Int = 0,
    val year: Int = 0
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, day: Int?, month: Int?, year: Int?) : this(
        if (seen and 0x1 != 0) day as Int else 0,
        if (seen and 0x2 != 0) month as Int else 0,
        if (seen and 0x4 != 0) year as Int else 0,
    )
    companion object
}
