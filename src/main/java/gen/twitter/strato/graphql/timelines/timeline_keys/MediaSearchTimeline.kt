package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * Media search timeline.
 *
 */
@Serializable
data class `TimelineKey$MediaSearchTimeline`(
    val mediaSearchTimeline: SearchQuery,
) : TimelineKey() {
    /**
     * The key is the SearchQuery alone, so equal queries give equal keys.
     */
    override fun toString(): String = "TimelineKey(mediaSearchTimeline=$mediaSearchTimeline)"
}
