package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class SelfViewFavoritesByTimeTimelineV2(
  val userId: Long,
) : TimelineKey() {
  /**
   * The class check keeps V2 keys apart from SelfViewFavoritesByTimeTimeline keys that hold the
   * same userId.
   */
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is SelfViewFavoritesByTimeTimelineV2 -> return false
    }

    if (userId != other.userId) return false

    return true
  }


  override fun hashCode(): Int {
    return userId.hashCode()
  }


  override fun toString(): String {
    return "TimelineKey(selfViewFavoritesByTimeTimelineV2=${userId})"
  }

  companion object
}
