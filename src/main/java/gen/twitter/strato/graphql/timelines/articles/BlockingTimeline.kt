package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$BlockingTimeline`(val value: Nothing?) : TimelineKey() {
  override fun toString(): String = "TimelineKey(blockingTimeline=$value)"

  companion object
}
