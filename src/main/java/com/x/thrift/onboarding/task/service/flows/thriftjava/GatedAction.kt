package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * The action field is required. tweetId and userId may be null when the action needs neither.
 */
@Serializable
data class GatedAction(
    val action: GatedActionType,
    val tweetId: Long? = null,
    val userId: Long? = null,
) {
    companion object
}
