package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * onLinger defaults to null, so a default-built instance carries no reaction at all.
 */
@Serializable
data class TimelineItemReactiveTriggers(public val onLinger: TimelineReaction? = null) {

    companion object
}
