package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class Immediate(val immediate: ImmediateTimelineReaction) : TimelineReactionExecution() {

    /**
     * This uses the parent type name, so the variants differ in output only by field.
     */
    override fun toString(): String = "TimelineReactionExecution(immediate=$immediate)"

    companion object
}
