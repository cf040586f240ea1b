package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$CommunityAboutTimeline`(val timelineId: Long) : TimelineKey() {
  override fun toString(): String = "TimelineKey(communityAboutTimeline=$timelineId)"

  companion object
}
