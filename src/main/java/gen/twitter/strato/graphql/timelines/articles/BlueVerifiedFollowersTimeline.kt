package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$BlueVerifiedFollowersTimeline`(val timelineId: Long) : TimelineKey() {
  override fun toString(): String = "TimelineKey(blueVerifiedFollowersTimeline=$timelineId)"

  companion object
}
