package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class SimilarToRecommendationsTimeline(
  val value: Nothing?,
) : TimelineKey() {
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is SimilarToRecommendationsTimeline -> return false
    }

    if (value != other.value) return false

    return true
  }


  /**
   * With a Nothing? field always null, every instance is equal to every other and each hashes to
   * 0.
   */
  override fun hashCode(): Int {
    return value.hashCode()
  }


  override fun toString(): String {
    return "TimelineKey(similarToRecommendationsTimeline=${value})"
  }

  companion object
}
