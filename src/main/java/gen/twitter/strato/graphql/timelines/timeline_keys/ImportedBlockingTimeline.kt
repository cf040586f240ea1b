package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * Nothing? admits only null, so every instance equals every other instance.
 */
@Serializable
data class `TimelineKey$ImportedBlockingTimeline`(
    val importedBlockingTimeline: Nothing?,
) : TimelineKey() {
    override fun toString(): String = "TimelineKey(importedBlockingTimeline=$importedBlockingTimeline)"
}
