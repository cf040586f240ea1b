package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class RankedCommunityTimelineHomeForModerator(
  val query: RankedTimelineQuery,
) : TimelineKey() {
  /**
   * The class check keeps this key distinct from RankedCommunityTimelineHome even when both hold
   * an equal query, and hashCode stays consistent with it.
   */
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is RankedCommunityTimelineHomeForModerator -> return false
    }

    if (query != other.query) return false

    return true
  }


  override fun hashCode(): Int {
    return query.hashCode()
  }


  override fun toString(): String {
    return "TimelineKey(rankedCommunityTimelineHomeForModerator=${query})"
  }

  companion object
}
