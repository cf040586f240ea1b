package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$MediaTimelineV2`(
    val mediaTimelineV2: Long,
) : TimelineKey() {
    /**
     * A distinct class from MediaTimeline, so equal numbers do not make the two keys equal.
     */
    override fun toString(): String = "TimelineKey(mediaTimelineV2=$mediaTimelineV2)"
}
