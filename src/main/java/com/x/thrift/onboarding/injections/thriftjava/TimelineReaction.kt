package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * maxExecutionCount is a nullable Short, and null means no count was supplied.
 */
@Serializable
data class TimelineReaction(
    public val execution: TimelineReactionExecution,
    public val maxExecutionCount: Short? = null,
) {
    companion object
}
