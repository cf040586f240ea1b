package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * Nothing? allows only null, so this key carries no value beyond its type.
 */
@Serializable
data class `TimelineKey$ListRecommendationsTimeline`(
    val listRecommendationsTimeline: Nothing?,
) : TimelineKey() {
    override fun toString(): String =
        "TimelineKey(listRecommendationsTimeline=$listRecommendationsTimeline)"
}
