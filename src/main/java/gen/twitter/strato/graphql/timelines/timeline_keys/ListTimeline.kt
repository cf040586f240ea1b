package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * Keyed by one Long; equal numbers give equal keys.
 */
@Serializable
data class `TimelineKey$ListTimeline`(
    val listTimeline: Long,
) : TimelineKey() {
    override fun toString(): String = "TimelineKey(listTimeline=$listTimeline)"
}
