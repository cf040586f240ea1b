package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$AlphaSampleMixerTimeline`(val value: Nothing?) : TimelineKey() {
  override fun toString(): String = "TimelineKey(alphaSampleMixerTimeline=$value)"

  companion object
}
