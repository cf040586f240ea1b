package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * Keyed by one Long; equality and hashCode come from that number.
 */
@Serializable
data class `TimelineKey$ListDiscoveryTimeline`(
    val listDiscoveryTimeline: Long,
) : TimelineKey() {
    override fun toString(): String = "TimelineKey(listDiscoveryTimeline=$listDiscoveryTimeline)"
}
