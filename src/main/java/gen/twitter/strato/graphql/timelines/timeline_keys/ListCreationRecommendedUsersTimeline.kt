package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * The Long field is the only value of this key; equal numbers give equal keys.
 */
@Serializable
data class `TimelineKey$ListCreationRecommendedUsersTimeline`(
    val listCreationRecommendedUsersTimeline: Long,
) : TimelineKey() {
    override fun toString(): String =
        "TimelineKey(listCreationRecommendedUsersTimeline=$listCreationRecommendedUsersTimeline)"
}
