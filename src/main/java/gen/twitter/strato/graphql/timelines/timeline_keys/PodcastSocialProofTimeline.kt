package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * With the default, a missing episodeId stays null rather than failing construction.
 */
@Serializable
public data class PodcastSocialProofTimeline(
  public val episodeId: String? = null
) {
  public companion object
}
