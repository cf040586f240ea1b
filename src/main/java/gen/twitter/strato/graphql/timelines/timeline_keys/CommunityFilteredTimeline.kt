package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * hashtags has no default, so decoding fails when it is absent; duplicate tags collapse into one
 * set entry.
 */
@Serializable
public data class CommunityFilteredTimeline(
  val CommunityId: Long = 0L,
  val hashtags: Set<String>,
  val queryString: String? = null,
)
