package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityTimelineForModerator`(
  public val communityTimelineForModeratorId: Long,
) : TimelineKey() {
  /**
   * The moderator variant carries a separate label so logs can tell it apart from the plain
   * community timeline key.
   */
  override fun toString(): String = "TimelineKey(communityTimelineForModerator=$communityTimelineForModeratorId)"

  public companion object
}
