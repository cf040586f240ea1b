package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * Only location is required, so decoding fails if that key is absent. The four detail fields may
 * all be null.
 */
@Serializable
data class FlowLocation(
    val location: FlowLocationType,
    val profile: ProfileData? = null,
    val tweet: TweetData? = null,
    val search: SearchData? = null,
    val event: EventData? = null,
) {
    companion object
}
