package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * The field is typed Nothing?, so it can only ever hold null; the key carries no payload.
 */
@Serializable
data class `TimelineKey$HomeTimeline`(
    val homeTimeline: Nothing?,
) : TimelineKey() {
    override fun toString(): String = "TimelineKey(homeTimeline=$homeTimeline)"
}
