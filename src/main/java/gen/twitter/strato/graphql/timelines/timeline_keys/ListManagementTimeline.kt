package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * Keyed by a single Long, so equal numbers mean equal keys.
 */
@Serializable
data class `TimelineKey$ListManagementTimeline`(
    val listManagementTimeline: Long,
) : TimelineKey() {
    override fun toString(): String = "TimelineKey(listManagementTimeline=$listManagementTimeline)"
}
