package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$CommerceShopTimeline`(val timelineId: Long) : TimelineKey() {
  override fun toString(): String = "TimelineKey(commerceShopTimeline=$timelineId)"

  companion object
}
