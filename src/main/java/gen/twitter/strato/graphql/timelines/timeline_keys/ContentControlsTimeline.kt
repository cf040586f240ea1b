package gen.twitter.strato.graphql.timelines.timeline_keys

import app.timeline.serializers.ContentControlsTimelineSerializer2
import kotlinx.serialization.Serializable

/**
 * toolId is nullable with a null default, so an empty object decodes.
 */
@Serializable(with = ContentControlsTimelineSerializer2::class)
data class ContentControlsTimeline(val toolId: Long? = null) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, toolId: Long?) : this(
        if (seen and 0x1 != 0) toolId else null,
    )
}
