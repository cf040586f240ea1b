package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to an empty query and 0, never null.
 */
@Serializable
public data class CommunitySearchQuery(val rawQuery: String = "", val CommunityId: Long = 0L)
