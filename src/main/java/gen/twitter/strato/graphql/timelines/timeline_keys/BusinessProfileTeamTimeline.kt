/*
 * Pairs a Long id with a non-null team name; BusinessProfileTeamTimelineSerializer2 handles its
 * encoding and decoding.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import app.timeline.serializers.BusinessProfileTeamTimelineSerializer2
import kotlinx.serialization.Serializable

@Serializable(with = BusinessProfileTeamTimelineSerializer2::class)
data class BusinessProfileTeamTimeline(
  val businessProfileId: Long = 0L,
  val teamName: String = "",
)
