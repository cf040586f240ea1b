package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * triggerableContent has no default and must be passed, even if it is empty.
 */
@Serializable
data class ReactiveTriggerContext(
    val triggerableContent: List<TriggerableContent>
) {

    companion object
}
