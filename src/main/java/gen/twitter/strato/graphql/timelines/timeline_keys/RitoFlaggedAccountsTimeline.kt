package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class RitoFlaggedAccountsTimeline(
  val value: Nothing?,
) : TimelineKey() {
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is RitoFlaggedAccountsTimeline -> return false
    }

    if (value != other.value) return false

    return true
  }


  /**
   * value can only be null, so the hash is always 0 and every instance is interchangeable as a map
   * key.
   */
  override fun hashCode(): Int {
    return value.hashCode()
  }


  override fun toString(): String {
    return "TimelineKey(ritoFlaggedAccountsTimeline=${value})"
  }

  companion object
}
