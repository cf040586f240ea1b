package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class RitoActionedTweetsTimeline(
  val tweetId: Long,
) : TimelineKey() {
  /**
   * Equality and hashing both depend only on tweetId, so keys built separately for one tweet share
   * map entries.
   */
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is RitoActionedTweetsTimeline -> return false
    }

    if (tweetId != other.tweetId) return false

    return true
  }


  override fun hashCode(): Int {
    return tweetId.hashCode()
  }


  /**
   * The output shows the raw tweetId after a lowercase tag naming this key kind.
   */
  override fun toString(): String {
    return "TimelineKey(ritoActionedTweetsTimeline=${tweetId})"
  }

  companion object
}
