package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * The Nothing? field can hold only null, so this key has no parameters.
 */
@Serializable
data class `TimelineKey$ListDiscoveryListMixerTimeline`(
    val listDiscoveryListMixerTimeline: Nothing?,
) : TimelineKey() {
    override fun toString(): String =
        "TimelineKey(listDiscoveryListMixerTimeline=$listDiscoveryListMixerTimeline)"
}
