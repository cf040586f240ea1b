/*
 * Holds a ranked timeline key, a timeline id defaulting to 0 and an optional ranking mode,
 * serialized through RankedTimelineQuerySerializer.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import app.timeline.serializers.RankedTimelineQuerySerializer
import kotlinx.serialization.Serializable

@Serializable(with = RankedTimelineQuerySerializer::class)
public data class RankedTimelineQuery(
  public val timelineId: Long = 0L,
  public val rankingMode: RankingMode? = null
) {
  public companion object
}
