package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$BirdwatchRankedGlobalTimeline`(val value: String) : TimelineKey() {
  override fun toString(): String = "TimelineKey(birdwatchRankedGlobalTimeline=$value)"

  companion object
}
