package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class Remote(val remote: RemoteTimelineReaction) : TimelineReactionExecution() {

    /**
     * This prints as TimelineReactionExecution(remote=...), which hides the Remote class name in
     * the output.
     */
    override fun toString(): String = "TimelineReactionExecution(remote=$remote)"

    companion object
}
