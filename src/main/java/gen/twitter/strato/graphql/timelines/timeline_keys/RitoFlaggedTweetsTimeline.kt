package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class RitoFlaggedTweetsTimeline(
  val tweetId: Long,
) : TimelineKey() {
  /**
   * Matching is by exact class and tweetId; RitoActionedTweetsTimeline with the same id is never
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is RitoFlaggedTweetsTimeline -> return false
    }

    if (tweetId != other.tweetId) return false

    return true
  }


  override fun hashCode(): Int {
    return tweetId.hashCode()
  }


  override fun toString(): String {
    return "TimelineKey(ritoFlaggedTweetsTimeline=${tweetId})"
  }

  companion object
}
