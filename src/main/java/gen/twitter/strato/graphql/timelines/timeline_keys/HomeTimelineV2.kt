package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * Only null fits Nothing?, so this variant is selected by its type alone.
 */
@Serializable
data class `TimelineKey$HomeTimelineV2`(
    val homeTimelineV2: Nothing?,
) : TimelineKey() {
    override fun toString(): String = "TimelineKey(homeTimelineV2=$homeTimelineV2)"
}
