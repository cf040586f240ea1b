package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityTimeline`(
  public val communityTimelineId: Long,
) : TimelineKey() {
  /**
   * The label drops the "Id" suffix, e.g. 3 gives "TimelineKey(communityTimeline=3)".
   */
  override fun toString(): String = "TimelineKey(communityTimeline=$communityTimelineId)"

  public companion object
}
