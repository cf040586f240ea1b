package gen.twitter.strato.graphql.timelines.timeline_keys

import app.timeline.serializers.PodcastSocialProofTimelineSerializer2
import kotlinx.serialization.Serializable

/**
 * With the default, a missing episodeId stays null rather than failing construction.
 */
@Serializable(with = PodcastSocialProofTimelineSerializer2::class)
public data class PodcastSocialProofTimeline(
  public val episodeId: String? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, episodeId: String?) : this(
        if (seen and 0x1 != 0) episodeId else null,
    )

  public companion object
}
