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
)
{
    companion object
}
