package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$BookmarkTimelineV2`(val value: Nothing?) : TimelineKey() {
  override fun toString(): String = "TimelineKey(bookmarkTimelineV2=$value)"

  companion object
}
