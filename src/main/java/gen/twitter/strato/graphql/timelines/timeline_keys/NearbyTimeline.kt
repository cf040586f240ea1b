package gen.twitter.strato.graphql.timelines.timeline_keys

import serialization.Serializable2

/**
 * Both defaults let it be built with no arguments; a null searchText is allowed.
 */
@Serializable2
public data class NearbyTimeline(
  public val searchText: String? = null
) {
  public companion object
}
