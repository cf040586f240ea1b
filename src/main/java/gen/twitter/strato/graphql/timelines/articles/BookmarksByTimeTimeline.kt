package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$BookmarksByTimeTimeline`(val timelineId: Long) : TimelineKey() {
  override fun toString(): String = "TimelineKey(bookmarksByTimeTimeline=$timelineId)"

  companion object
}
