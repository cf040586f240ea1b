package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityMembershipsTimeline`(
  public val communityMembershipsTimelineId: Long,
) : TimelineKey() {
  /**
   * The label is "communityMemberships", so it is not confused with "communityMembers" in the
   * printed text.
   */
  override fun toString(): String = "TimelineKey(communityMembershipsTimeline=$communityMembershipsTimelineId)"

  public companion object
}
