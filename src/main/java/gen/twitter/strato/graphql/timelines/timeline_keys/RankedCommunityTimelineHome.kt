package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class RankedCommunityTimelineHome(
  val query: RankedTimelineQuery,
) : TimelineKey() {
  /**
   * Equality is by exact class and query only, so a moderator key with the same query is never
   * equal to this one.
   */
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is RankedCommunityTimelineHome -> return false
    }

    if (query != other.query) return false

    return true
  }


  override fun hashCode(): Int {
    return query.hashCode()
  }


  /**
   * The text names TimelineKey plus a lowercase tag rather than the class, matching the other
   * keys.
   */
  override fun toString(): String {
    return "TimelineKey(rankedCommunityTimelineHome=${query})"
  }

  companion object
}
