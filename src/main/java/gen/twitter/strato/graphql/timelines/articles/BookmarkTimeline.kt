package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$BookmarkTimeline`(val value: Nothing?) : TimelineKey() {
  override fun toString(): String = "TimelineKey(bookmarkTimeline=$value)"

  companion object
}
