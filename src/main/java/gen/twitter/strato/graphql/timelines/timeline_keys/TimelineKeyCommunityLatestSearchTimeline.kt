package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityLatestSearchTimeline`(
  public val searchQuery: CommunitySearchQuery,
) : TimelineKey() {
  /**
   * The search query is printed through its own toString, so changes there also change this text.
   */
  override fun toString(): String = "TimelineKey(communityLatestSearchTimeline=$searchQuery)"

  public companion object
}
