/*
 * Data class that wraps one GraphQLRemoteTimelineReaction as a serializable
 * TimelineReactionExecution case.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class GraphQLRemote(val graphQLRemote: GraphQLRemoteTimelineReaction) :
        TimelineReactionExecution() {

    /**
     * Prints under the parent type's name, giving TimelineReactionExecution(graphQLRemote=...).
     */
    override fun toString(): String = "TimelineReactionExecution(graphQLRemote=$graphQLRemote)"

    companion object
}
