package com.x.thrift.onboarding.injections.thriftjava

import sg.f_2

/**
 * onLinger defaults to null, so a default-built instance carries no reaction at all.
 */
@f_2
data class TimelineItemReactiveTriggers(public val onLinger: TimelineReaction? = null) {

    companion object
}
