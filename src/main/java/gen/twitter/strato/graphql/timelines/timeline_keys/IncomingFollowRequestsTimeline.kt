package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * A payload-free variant: the Nothing? field allows null alone, so all instances compare equal.
 */
@Serializable
data class `TimelineKey$IncomingFollowRequestsTimeline`(
    val incomingFollowRequestsTimeline: Nothing?,
) : TimelineKey() {
    override fun toString(): String =
        "TimelineKey(incomingFollowRequestsTimeline=$incomingFollowRequestsTimeline)"
}
