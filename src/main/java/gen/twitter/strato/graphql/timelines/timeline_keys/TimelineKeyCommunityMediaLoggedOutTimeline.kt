package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityMediaLoggedOutTimeline`(
  public val communityMediaLoggedOutTimelineId: Long,
) : TimelineKey() {
  /**
   * A custom toString keeps every TimelineKey variant in the same "TimelineKey(name=value)" shape
   * for logs.
   */
  override fun toString(): String = "TimelineKey(communityMediaLoggedOutTimeline=$communityMediaLoggedOutTimelineId)"

  public companion object
}
