package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class SimilarPostsTimeline(
  val tweetId: Long,
) : TimelineKey() {
  /**
   * Two keys match exactly when the class and tweetId both match; the hash comes from the same id.
   */
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is SimilarPostsTimeline -> return false
    }

    if (tweetId != other.tweetId) return false

    return true
  }


  override fun hashCode(): Int {
    return tweetId.hashCode()
  }


  override fun toString(): String {
    return "TimelineKey(similarPostsTimeline=${tweetId})"
  }

  companion object
}
