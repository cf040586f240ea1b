package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityDiscoveryTimeline`(
  public val communityDiscoveryTimelineId: Long,
) : TimelineKey() {
  /**
   * Equality and hashing still come from the data class, but the printed name is the TimelineKey
   * form.
   */
  override fun toString(): String = "TimelineKey(communityDiscoveryTimeline=$communityDiscoveryTimelineId)"

  public companion object
}
