/*
 * Holds a Long id, a required hashtag set and an optional query string, encoded by
 * CommunityFilteredTimelineSerializer.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import app.serialization.requireElement
import app.timeline.serializers.CommunityFilteredTimelineSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@Serializable(with = CommunityFilteredTimelineSerializer::class)
public data class CommunityFilteredTimeline(
  val CommunityId: Long = 0L,
  val hashtags: Set<String>,
  val queryString: String? = null,
) {
    /**
     * Bits 0x1, 0x2 and 0x4 mark id, hashtags and query as read; with seen = 0x3, queryString
     * becomes null whatever is passed.
     */
    internal constructor(seen: Int, CommunityId: Long, hashtags: Set<String>?, queryString: String?) : this(
        if (seen and 0x1 != 0) CommunityId else 0L,
        requireElement(seen, 0x2, hashtags, CommunityFilteredTimelineSerializer.descriptor),
        if (seen and 0x4 != 0) queryString else null,
    )

    /**
     * Only the set serializer uses PUBLICATION: racing first reads may each build one, but all see
     * the first stored.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { Long.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { SetSerializer(String.serializer()) },
            lazy { String.serializer().nullable },
        )
    }
}
