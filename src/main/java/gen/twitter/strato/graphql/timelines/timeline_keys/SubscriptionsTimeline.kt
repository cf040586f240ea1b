package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class SubscriptionsTimeline(
  val userId: Long,
) : TimelineKey() {
  /**
   * The class check separates these keys from SubscribersTimeline keys holding the same userId,
   * despite identical hashes.
   */
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is SubscriptionsTimeline -> return false
    }

    if (userId != other.userId) return false

    return true
  }


  override fun hashCode(): Int {
    return userId.hashCode()
  }


  override fun toString(): String {
    return "TimelineKey(subscriptionsTimeline=${userId})"
  }

  companion object
}
