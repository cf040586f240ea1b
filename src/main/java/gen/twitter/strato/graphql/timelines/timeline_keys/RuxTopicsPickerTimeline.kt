package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class RuxTopicsPickerTimeline(
  val topicId: TopicId,
) : TimelineKey() {
  /**
   * Equality delegates to TopicId's own equals, and hashCode to its hashCode, so both must agree
   * for lookups to work.
   */
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is RuxTopicsPickerTimeline -> return false
    }

    if (topicId != other.topicId) return false

    return true
  }


  override fun hashCode(): Int {
    return topicId.hashCode()
  }


  override fun toString(): String {
    return "TimelineKey(ruxTopicsPickerTimeline=${topicId})"
  }

  companion object
}
