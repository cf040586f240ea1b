package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityFilteredTimeline`(
  public val filter: CommunityFilteredTimeline,
) : TimelineKey() {
  /**
   * The filter is printed through its own toString, so the output depends on
   * CommunityFilteredTimeline's formatting.
   */
  override fun toString(): String = "TimelineKey(communityFilteredTimeline=$filter)"

  public companion object
}
