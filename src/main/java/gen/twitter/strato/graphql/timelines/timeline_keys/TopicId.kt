/*
 * Wraps an optional topic id; the internal constructor keeps id only when bit 0x1 of seen is set,
 * and null otherwise.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import app.timeline.serializers.TopicIdSerializer
import kotlinx.serialization.Serializable

@Serializable(with = TopicIdSerializer::class)
data class TopicId(val id: String? = null) {
    internal constructor(seen: Int, id: String?) : this(if (seen and 0x1 != 0) id else null)
}
