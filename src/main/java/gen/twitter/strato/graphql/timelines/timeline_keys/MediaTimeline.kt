package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$MediaTimeline`(
    val mediaTimeline: Long,
) : TimelineKey() {
    /**
     * Keyed by one Long; equal numbers give equal keys.
     */
    override fun toString(): String = "TimelineKey(mediaTimeline=$mediaTimeline)"
}
