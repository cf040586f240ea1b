package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class RetweetersTimeline(
  val tweetId: Long,
) : TimelineKey() {
  /**
   * Equal tweetId values make keys equal only within this class; a key of another class holding
   * the same id is never equal.
   */
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is RetweetersTimeline -> return false
    }

    if (tweetId != other.tweetId) return false

    return true
  }


  override fun hashCode(): Int {
    return tweetId.hashCode()
  }


  override fun toString(): String {
    return "TimelineKey(retweetersTimeline=${tweetId})"
  }

  companion object
}
