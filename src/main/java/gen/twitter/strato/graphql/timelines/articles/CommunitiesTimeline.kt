package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$CommunitiesTimeline`(val timelineId: Long) : TimelineKey() {
  override fun toString(): String = "TimelineKey(communitiesTimeline=$timelineId)"

  companion object
}
