package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityModeratorsTimeline`(
  public val communityModeratorsTimelineId: Long,
) : TimelineKey() {
  /**
   * The label drops the "Id" suffix while keeping the TimelineKey name in front of it.
   */
  override fun toString(): String = "TimelineKey(communityModeratorsTimeline=$communityModeratorsTimelineId)"

  public companion object
}
