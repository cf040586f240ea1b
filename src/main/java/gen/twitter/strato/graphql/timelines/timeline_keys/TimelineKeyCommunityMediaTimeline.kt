package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityMediaTimeline`(
  public val communityMediaTimelineId: Long,
) : TimelineKey() {
  /**
   * The label drops the "Id" suffix, e.g. 5 gives "TimelineKey(communityMediaTimeline=5)".
   */
  override fun toString(): String = "TimelineKey(communityMediaTimeline=$communityMediaTimelineId)"

  public companion object
}
