package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * Absent keys decode as 0 and an empty string, not null, so a missing value is indistinguishable
 * from one sent as zero or empty.
 */
@Serializable
data class BusinessProfileTeamTimeline(
  val businessProfileId: Long = 0L,
  val teamName: String = "",
)
