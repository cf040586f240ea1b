package gen.twitter.strato.graphql.timelines.timeline_keys

import app.timeline.serializers.CommunitySearchQuerySerializer
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to an empty query and 0, never null.
 */
@Serializable(with = CommunitySearchQuerySerializer::class)
public data class CommunitySearchQuery(val rawQuery: String = "", val CommunityId: Long = 0L) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, rawQuery: String?, CommunityId: Long?) : this(
        if (seen and 0x1 != 0) rawQuery as String else "",
        if (seen and 0x2 != 0) CommunityId as Long else 0L,
    )
}
