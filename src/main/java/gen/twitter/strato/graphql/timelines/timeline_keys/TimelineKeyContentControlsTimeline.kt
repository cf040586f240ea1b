package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$ContentControlsTimeline`(
  public val timeline: ContentControlsTimeline,
) : TimelineKey() {
  /**
   * The timeline value is printed through ContentControlsTimeline's own toString.
   */
  override fun toString(): String = "TimelineKey(contentControlsTimeline=$timeline)"

  public companion object
}
