package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$BonusFollowTimeline`(val value: Nothing?) : TimelineKey() {
  override fun toString(): String = "TimelineKey(bonusFollowTimeline=$value)"

  companion object
}
