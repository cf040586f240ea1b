package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityTimelineHomeForModerator`(
  public val communityTimelineHomeForModeratorId: Long,
) : TimelineKey() {
  /**
   * The moderator home variant prints a distinct label, while equality still compares only the id.
   */
  override fun toString(): String = "TimelineKey(communityTimelineHomeForModerator=$communityTimelineHomeForModeratorId)"

  public companion object
}
