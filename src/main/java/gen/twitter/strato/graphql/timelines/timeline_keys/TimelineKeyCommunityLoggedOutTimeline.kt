package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityLoggedOutTimeline`(
  public val communityLoggedOutTimelineId: Long,
) : TimelineKey() {
  /**
   * The printed label drops the "Id" suffix, e.g. 7 gives
   * "TimelineKey(communityLoggedOutTimeline=7)".
   */
  override fun toString(): String = "TimelineKey(communityLoggedOutTimeline=$communityLoggedOutTimelineId)"

  public companion object
}
