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
    companion object
}
