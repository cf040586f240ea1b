package gen.twitter.strato.graphql.timelines.timeline_keys

import serialization.Serializable2

/**
 * With the default, a missing episodeId stays null rather than failing construction.
 */
@Serializable2
public data class PodcastSocialProofTimeline(
  public val episodeId: String? = null
) {
  public companion object
}
