package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * The search query is the whole key, so equality follows that query's own equality.
 */
@Serializable
data class `TimelineKey$LatestSearchTimeline`(
    val latestSearchTimeline: SearchQuery,
) : TimelineKey() {
    override fun toString(): String = "TimelineKey(latestSearchTimeline=$latestSearchTimeline)"
}
