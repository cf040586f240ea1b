package gen.twitter.strato.graphql.timelines.timeline_keys

import app.timeline.serializers.NearbyTimelineSerializer
import kotlinx.serialization.Serializable

/**
 * Both defaults let it be built with no arguments; a null searchText is allowed.
 */
@Serializable(with = NearbyTimelineSerializer::class)
public data class NearbyTimeline(
  public val searchText: String? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, searchText: String?) : this(
        if (seen and 0x1 != 0) searchText else null,
    )

  public companion object
}
