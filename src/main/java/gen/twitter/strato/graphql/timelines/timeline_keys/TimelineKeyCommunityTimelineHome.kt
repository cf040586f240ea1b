package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityTimelineHome`(
  public val communityTimelineHomeId: Long,
) : TimelineKey() {
  /**
   * The label drops the "Id" suffix, e.g. 11 gives "TimelineKey(communityTimelineHome=11)".
   */
  override fun toString(): String = "TimelineKey(communityTimelineHome=$communityTimelineHomeId)"

  public companion object
}
