package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class SelfViewFavoritesByTimeTimeline(
  val userId: Long,
) : TimelineKey() {
  /**
   * Equality needs the same class and userId; the V2 key with an equal userId is never equal to
   * this one.
   */
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is SelfViewFavoritesByTimeTimeline -> return false
    }

    if (userId != other.userId) return false

    return true
  }


  override fun hashCode(): Int {
    return userId.hashCode()
  }


  override fun toString(): String {
    return "TimelineKey(selfViewFavoritesByTimeTimeline=${userId})"
  }

  companion object
}
