package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * A null default lets an empty object decode; zero and absent stay distinct.
 */
@Serializable
data class ContentControlsStaticTimeline(val staticTimelineId: Long? = null)
