/*
 * A user id with a raw query string, serialized by UserSearchQuerySerializer.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import app.timeline.serializers.UserSearchQuerySerializer
import kotlinx.serialization.Serializable

@Serializable(with = UserSearchQuerySerializer::class)
data class UserSearchQuery(
    val userId: Long = 0L,
    val rawQuery: String = "",
) {
    /**
     * Absent elements fall back to defaults: a clear bit 0x1 gives userId 0, and a clear bit 0x2
     * gives an empty rawQuery.
     */
    internal constructor(seen: Int, userId: Long, rawQuery: String?) : this(
        if (seen and 0x1 != 0) userId else 0L,
        if (seen and 0x2 != 0) rawQuery as String else "",
    )
}
