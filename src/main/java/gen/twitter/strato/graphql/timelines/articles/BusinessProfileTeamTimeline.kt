package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$BusinessProfileTeamTimeline`(val businessProfileTeamTimeline: BusinessProfileTeamTimeline) : TimelineKey() {
  override fun toString(): String = "TimelineKey(businessProfileTeamTimeline=$businessProfileTeamTimeline)"

  companion object
}
