package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$ConnectTabTimeline`(
  public val `value`: Nothing?,
) : TimelineKey() {
  /**
   * This always prints "TimelineKey(connectTabTimeline=null)", because value can never be
   * non-null.
   */
  override fun toString(): String = "TimelineKey(connectTabTimeline=$value)"

  public companion object
}
