package com.x.thrift.onboarding.injections.thriftjava

import sg.f_2

/**
 * maxExecutionCount is a nullable Short, and null means no count was supplied.
 */
@f_2
data class TimelineReaction(
    public val execution: TimelineReactionExecution,
    public val maxExecutionCount: Short? = null,
) {
    companion object
}
