package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * Both defaults let it be built with no arguments; a null searchText is allowed.
 */
@Serializable
public data class NearbyTimeline(
  public val searchText: String? = null
) {
  public companion object
}
