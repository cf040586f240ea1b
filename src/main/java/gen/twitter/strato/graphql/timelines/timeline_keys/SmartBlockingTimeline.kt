package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class SmartBlockingTimeline(
  val value: Nothing?,
) : TimelineKey() {
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is SmartBlockingTimeline -> return false
    }

    if (value != other.value) return false

    return true
  }


  /**
   * value is always null here, so hashing gives 0 and any two instances compare equal.
   */
  override fun hashCode(): Int {
    return value.hashCode()
  }


  override fun toString(): String {
    return "TimelineKey(smartBlockingTimeline=${value})"
  }

  companion object
}
