package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class SpaceHostsTimeline(
  val value: Nothing?,
) : TimelineKey() {
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is SpaceHostsTimeline -> return false
    }

    if (value != other.value) return false

    return true
  }


  /**
   * All instances are equal because value can only be null; the hash is therefore always 0.
   */
  override fun hashCode(): Int {
    return value.hashCode()
  }


  override fun toString(): String {
    return "TimelineKey(spaceHostsTimeline=${value})"
  }

  companion object
}
