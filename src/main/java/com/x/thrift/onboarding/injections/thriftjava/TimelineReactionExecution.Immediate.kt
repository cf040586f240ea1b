package com.x.thrift.onboarding.injections.thriftjava

import sg.f_2

@f_2
data class Immediate(val immediate: ImmediateTimelineReaction) : TimelineReactionExecution() {

    /**
     * This uses the parent type name, so the variants differ in output only by field.
     */
    override fun toString(): String = "TimelineReactionExecution(immediate=$immediate)"

    companion object
}
