package gen.twitter.strato.graphql.timelines.timeline_keys

import gen.twitter.strato.graphql.timelines.immersive_viewer.ImmersiveViewerTimeline
import kotlinx.serialization.Serializable

/**
 * Timeline for Immersive Viewer Explore Mixer
 *
 */
@Serializable
data class `TimelineKey$ImmersiveViewerExploreMixerTimeline`(
    val immersiveViewerExploreMixerTimeline: ImmersiveViewerTimeline,
) : TimelineKey() {
    /**
     * The override drops the Kotlin class name and prints the field under the shared TimelineKey
     * label, so every variant reads alike in logs.
     */
    override fun toString(): String =
        "TimelineKey(immersiveViewerExploreMixerTimeline=$immersiveViewerExploreMixerTimeline)"
}
