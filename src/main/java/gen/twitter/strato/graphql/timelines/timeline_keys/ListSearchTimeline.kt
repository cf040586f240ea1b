package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * Equality and hashing follow the SearchQuery value held here.
 */
@Serializable
data class `TimelineKey$ListSearchTimeline`(
    val listSearchTimeline: SearchQuery,
) : TimelineKey() {
    override fun toString(): String = "TimelineKey(listSearchTimeline=$listSearchTimeline)"
}
