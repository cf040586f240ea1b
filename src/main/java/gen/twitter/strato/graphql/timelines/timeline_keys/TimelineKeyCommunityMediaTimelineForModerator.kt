package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityMediaTimelineForModerator`(
  public val communityMediaTimelineForModeratorId: Long,
) : TimelineKey() {
  /**
   * The moderator variant prints its own label, so it can be told apart from the plain media
   * timeline key.
   */
  override fun toString(): String = "TimelineKey(communityMediaTimelineForModerator=$communityMediaTimelineForModeratorId)"

  public companion object
}
