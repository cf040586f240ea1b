package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class RankedListTimeline(
  val listId: Long,
) : TimelineKey() {
  /**
   * Two keys are equal exactly when their listId values match; hashCode uses the same Long, so
   * equal keys hash alike.
   */
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is RankedListTimeline -> return false
    }

    if (listId != other.listId) return false

    return true
  }


  /**
   * Long.hashCode folds the high and low 32 bits together, so distinct ids may share a hash but
   * never break equality.
   */
  override fun hashCode(): Int {
    return listId.hashCode()
  }


  override fun toString(): String {
    return "TimelineKey(rankedListTimeline=${listId})"
  }

  companion object
}
