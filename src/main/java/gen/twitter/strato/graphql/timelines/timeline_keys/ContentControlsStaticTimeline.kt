package gen.twitter.strato.graphql.timelines.timeline_keys

import app.timeline.serializers.ContentControlsStaticTimelineSerializer2
import kotlinx.serialization.Serializable

/**
 * A null default lets an empty object decode; zero and absent stay distinct.
 */
@Serializable(with = ContentControlsStaticTimelineSerializer2::class)
data class ContentControlsStaticTimeline(val staticTimelineId: Long? = null) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, staticTimelineId: Long?) : this(
        if (seen and 0x1 != 0) staticTimelineId else null,
    )
}
