package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * Timeline for Logged Out Immersive Explore Mixer
 *
 */
@Serializable
data class `TimelineKey$LoggedOutImmersiveExploreMixerTimeline`(
    val loggedOutImmersiveExploreMixerTimeline: TopicId,
) : TimelineKey() {
    /**
     * The label is TimelineKey rather than the class name, matching every other variant.
     */
    override fun toString(): String =
        "TimelineKey(loggedOutImmersiveExploreMixerTimeline=$loggedOutImmersiveExploreMixerTimeline)"
}
