package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$AllSubscribedListsTimeline`(val timelineId: Long) : TimelineKey() {
  override fun toString(): String = "TimelineKey(allSubscribedListsTimeline=$timelineId)"

  companion object
}
