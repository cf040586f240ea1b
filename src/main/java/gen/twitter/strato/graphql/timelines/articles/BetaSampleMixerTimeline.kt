package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$BetaSampleMixerTimeline`(val value: Nothing?) : TimelineKey() {
  override fun toString(): String = "TimelineKey(betaSampleMixerTimeline=$value)"

  companion object
}
