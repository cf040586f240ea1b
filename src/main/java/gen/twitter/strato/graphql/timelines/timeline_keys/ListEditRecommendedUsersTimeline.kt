package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * The Long field is the only value; equal numbers give equal keys.
 */
@Serializable
data class `TimelineKey$ListEditRecommendedUsersTimeline`(
    val listEditRecommendedUsersTimeline: Long,
) : TimelineKey() {
    override fun toString(): String =
        "TimelineKey(listEditRecommendedUsersTimeline=$listEditRecommendedUsersTimeline)"
}
