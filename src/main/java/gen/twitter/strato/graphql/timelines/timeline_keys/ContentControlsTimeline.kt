package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * toolId is nullable with a null default, so an empty object decodes.
 */
@Serializable
data class ContentControlsTimeline(val toolId: Long? = null)
