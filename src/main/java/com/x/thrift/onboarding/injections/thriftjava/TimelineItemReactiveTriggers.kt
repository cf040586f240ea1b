package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * onLinger defaults to null, so a default-built instance carries no reaction at all.
 */
@Serializable
data class TimelineItemReactiveTriggers(public val onLinger: TimelineReaction? = null) {
    /** For the serializer: [presentMask] marks the elements read; a missing optional one takes its default. */
    internal constructor(presentMask: Int, onLinger: TimelineReaction?) : this(
        if (presentMask and 0x1 != 0) onLinger else null,
    )


    companion object
}
