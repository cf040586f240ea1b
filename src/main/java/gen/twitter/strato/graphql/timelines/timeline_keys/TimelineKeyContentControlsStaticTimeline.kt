package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$ContentControlsStaticTimeline`(
  public val staticTimeline: ContentControlsStaticTimeline,
) : TimelineKey() {
  /**
   * The static timeline value is printed through its own toString, which is part of the label.
   */
  override fun toString(): String = "TimelineKey(contentControlsStaticTimeline=$staticTimeline)"

  public companion object
}
