package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class ReadTweetsTimeline(
  val value: Nothing?,
) : TimelineKey() {
  /**
   * The type Nothing? admits only null, so every instance has null here and all instances compare
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is ReadTweetsTimeline -> return false
    }

    if (value != other.value) return false

    return true
  }


  /**
   * Calling hashCode on null yields 0, so every instance hashes to 0, consistent with equality.
   */
  override fun hashCode(): Int {
    return value.hashCode()
  }


  override fun toString(): String {
    return "TimelineKey(readTweetsTimeline=${value})"
  }

  companion object
}
