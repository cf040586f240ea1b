package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class SubscribersTimeline(
  val userId: Long,
) : TimelineKey() {
  /**
   * Equal userId values match only within this class, so SubscriptionsTimeline keys for that user
   * stay distinct.
   */
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is SubscribersTimeline -> return false
    }

    if (userId != other.userId) return false

    return true
  }


  override fun hashCode(): Int {
    return userId.hashCode()
  }


  override fun toString(): String {
    return "TimelineKey(subscribersTimeline=${userId})"
  }

  companion object
}
