package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityMembersTimeline`(
  public val communityMembersTimelineId: Long,
) : TimelineKey() {
  /**
   * The label drops the "Id" suffix, e.g. 9 gives "TimelineKey(communityMembersTimeline=9)" in the
   * output.
   */
  override fun toString(): String = "TimelineKey(communityMembersTimeline=$communityMembersTimelineId)"

  public companion object
}
