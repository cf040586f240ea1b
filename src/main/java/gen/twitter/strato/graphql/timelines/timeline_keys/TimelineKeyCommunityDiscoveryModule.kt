package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityDiscoveryModule`(
  public val communityDiscoveryModuleId: Long,
) : TimelineKey() {
  /**
   * Replaces the data-class default, so the text shows the TimelineKey name and the variant field,
   * e.g. 42 gives "TimelineKey(communityDiscoveryModule=42)".
   */
  override fun toString(): String = "TimelineKey(communityDiscoveryModule=$communityDiscoveryModuleId)"

  public companion object
}
