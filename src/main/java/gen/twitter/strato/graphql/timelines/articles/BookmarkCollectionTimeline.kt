package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$BookmarkCollectionTimeline`(val timelineId: Long) : TimelineKey() {
  override fun toString(): String = "TimelineKey(bookmarkCollectionTimeline=$timelineId)"

  companion object
}
